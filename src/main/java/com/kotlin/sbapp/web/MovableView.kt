/*
 * Lets the finger drag a view around by changing its translation, and turns a touch that barely
 * moved into a click. Down records the start point and the gap between translation and finger,
 * move applies that gap, and up compares the distance moved with the touch slop.
 */
package com.kotlin.sbapp.web

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * A view the finger can drag around; a touch that ends within the touch slop of where it started
 * is a click.
 */
class MovableView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var startX = 0f
    private var startY = 0f
    private var offsetX = 0f
    private var offsetY = 0f

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.rawX
                startY = event.rawY
                // Raw coordinates are screen based, so they don't shift as the view moves.
                // Example: with the finger at 300 and translationX 50, the offset is -250, so a
                // move to 340 sets translationX to 90.
                offsetX = translationX - event.rawX
                offsetY = translationY - event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                translationX = event.rawX + offsetX
                translationY = event.rawY + offsetY
            }
            MotionEvent.ACTION_UP -> {
                val slop = ViewConfiguration.get(context).scaledTouchSlop
                if (abs(event.rawX - startX) < slop && abs(event.rawY - startY) < slop) performClick()
            }
        }
        // Returning true claims each gesture, so move and up keep arriving after down.
        return true
    }
}
