// Stand-in for eu.bolt:screenshotty's Screenshot (no registry here serves it): a taken screenshot.
// Sealed with ScreenshotBitmap as its only kind, so the caller's `when` over it is exhaustive.
package eu.bolt.screenshotty

sealed interface Screenshot
