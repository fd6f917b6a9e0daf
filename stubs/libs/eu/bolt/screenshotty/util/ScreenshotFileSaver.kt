// Stand-in for eu.bolt:screenshotty's util.ScreenshotFileSaver (no registry here serves it): writes a
// screenshot's bitmap to a file in the chosen compress format.
package eu.bolt.screenshotty.util

import android.graphics.Bitmap
import eu.bolt.screenshotty.Screenshot
import eu.bolt.screenshotty.ScreenshotBitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ScreenshotFileSaver private constructor(private val format: Bitmap.CompressFormat) {

    fun saveToFile(file: File, screenshot: Screenshot) {
        val bitmap = when (screenshot) {
            is ScreenshotBitmap -> screenshot.bitmap
        }
        FileOutputStream(file).use { out ->
            if (!bitmap.compress(format, 100, out)) throw IOException("Could not encode the screenshot to $file")
        }
    }

    companion object {
        fun create(format: Bitmap.CompressFormat): ScreenshotFileSaver = ScreenshotFileSaver(format)
    }
}
