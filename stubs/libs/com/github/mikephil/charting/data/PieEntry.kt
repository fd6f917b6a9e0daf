// Stand-in for MPAndroidChart's PieEntry (no registry here serves MPAndroidChart): one slice value.
package com.github.mikephil.charting.data

class PieEntry(val value: Float)
