// Stand-in for eu.bolt:screenshotty's ScreenshotBitmap (no registry here serves it): a screenshot held
// as the Bitmap the views were drawn into.
package eu.bolt.screenshotty

import android.graphics.Bitmap

class ScreenshotBitmap internal constructor(val bitmap: Bitmap) : Screenshot
