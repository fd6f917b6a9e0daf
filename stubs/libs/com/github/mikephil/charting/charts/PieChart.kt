// Stand-in for MPAndroidChart's PieChart (no registry here serves MPAndroidChart): a plain View usable
// in XML that holds the data and settings it is given and draws a flat pie of the entries in the data
// set's colours; no hole, transparent circle, labels, legend or description are drawn.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData

class PieChart(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    val legend = Legend()
    val description = Description()
    var data: PieData? = null
    var holeRadius: Float = 50f

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setTransparentCircleAlpha(alpha: Int) {
        // The stand-in draws no transparent circle, so there is nothing to apply the alpha to.
    }

    fun setDrawEntryLabels(enabled: Boolean) {
        // The stand-in draws no entry labels.
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val set = data?.dataSet ?: return
        val total = set.values.sumOf { it.value.toDouble() }.toFloat()
        if (total <= 0f || set.colors.isEmpty()) return
        val size = minOf(width, height).toFloat()
        val oval = RectF((width - size) / 2, (height - size) / 2, (width + size) / 2, (height + size) / 2)
        var start = -90f
        set.values.forEachIndexed { i, entry ->
            val sweep = entry.value / total * 360f
            paint.color = set.colors[i % set.colors.size]
            canvas.drawArc(oval, start, sweep, true, paint)
            start += sweep
        }
    }
}
