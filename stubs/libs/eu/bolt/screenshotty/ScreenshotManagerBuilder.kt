// Stand-in for eu.bolt:screenshotty's ScreenshotManagerBuilder (no registry here serves it): builds the
// ScreenshotManager for an activity.
package eu.bolt.screenshotty

import android.app.Activity

class ScreenshotManagerBuilder(private val activity: Activity) {

    fun withPermissionRequestCode(requestCode: Int): ScreenshotManagerBuilder {
        // Accepted as the caller sets it; drawing the activity's own views needs no permission, so the
        // stand-in never asks for one.
        return this
    }

    fun build(): ScreenshotManager = ScreenshotManager(activity)
}
