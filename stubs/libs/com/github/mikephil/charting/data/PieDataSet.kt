// Stand-in for MPAndroidChart's PieDataSet (no registry here serves MPAndroidChart): holds the
// entries, label, value text size and slice colours it is given.
package com.github.mikephil.charting.data

class PieDataSet(val values: MutableList<PieEntry>, val label: String) {
    var valueTextSize: Float = 12f
    var colors: MutableList<Int> = ArrayList()
}
