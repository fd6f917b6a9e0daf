// Stand-in for eu.bolt:screenshotty-rx's RxScreenshotManager and asRxScreenshotManager (no registry here
// serves them): the screenshot as an RxJava 2 Single, taken on the subscribing thread when subscribed;
// a failure to draw arrives as the Single's error.
package eu.bolt.screenshotty.rx

import eu.bolt.screenshotty.Screenshot
import eu.bolt.screenshotty.ScreenshotManager
import io.reactivex.Single

class RxScreenshotManager internal constructor(private val manager: ScreenshotManager) {

    fun makeScreenshot(): Single<Screenshot> = Single.fromCallable<Screenshot> { manager.makeScreenshot() }
}

fun ScreenshotManager.asRxScreenshotManager(): RxScreenshotManager = RxScreenshotManager(this)
