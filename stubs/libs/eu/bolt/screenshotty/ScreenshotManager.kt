// Stand-in for eu.bolt:screenshotty's ScreenshotManager (no registry here serves it): takes a screenshot
// by drawing the activity's root view into a Bitmap through a Canvas.
package eu.bolt.screenshotty

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas

class ScreenshotManager internal constructor(private val activity: Activity) {

    /** Must run on the main thread; throws IllegalArgumentException while the window is not laid out. */
    internal fun makeScreenshot(): ScreenshotBitmap {
        val root = activity.window.decorView.rootView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        return ScreenshotBitmap(bitmap)
    }
}
