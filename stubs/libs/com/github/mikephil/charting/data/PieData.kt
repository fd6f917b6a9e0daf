// Stand-in for MPAndroidChart's PieData (no registry here serves MPAndroidChart): holds one data set.
package com.github.mikephil.charting.data

class PieData(val dataSet: PieDataSet)
