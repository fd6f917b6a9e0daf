/*
 * Reaches UpdateActivity the way a user does. updateIntentFromStart lets LaunchActivity see a
 * newer server version, presses the update dialog's positive button and returns the intent that
 * started UpdateActivity, which each test then builds and sets up. The download and install run
 * through InstallUtils, so the tests wait on the texts UpdateActivity shows. They then either
 * check the installer intent and compare the stored file with a fresh fetch of the same URL, or
 * let the server refuse the URL and expect the fail text.
 */
package com.kotlin.sbapp

import android.Manifest
import android.content.Intent
import android.os.Environment
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.kotlin.sbapp.activity.LaunchActivity
import com.kotlin.sbapp.ui.UpdateActivity
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 13: UpdateActivity downloads the brand's APK (app_url_android) and hands it to the installer. */
class UpdateTest : AppTest() {

    /**
     * JUnit runs this before each test, so both start with the read-storage permission already
     * granted to the app.
     */
    @Before
    fun grantStorage() = shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)

    private fun TextView.string() = text.toString()

    /** What the start's update dialog (server version 4 above the app's 3) starts on 确定. */
    private fun updateIntentFromStart(): Intent {
        server.state.androidVersion = 4
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        idleUntil("the update dialog") { ShadowDialog.getLatestDialog() is MaterialDialog }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        return nextStarted(launch)
    }

    @Test
    fun downloadsTheApkWithProgressThenStartsTheInstallerForIt() {
        // With this set, InstallUtils.checkInstallPermission calls onGranted rather than onDenied
        // on Android O and later.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        val update = Robolectric.buildActivity(UpdateActivity::class.java, updateIntentFromStart()).setup().get()
        val info = update.findViewById<TextView>(R.id.tv_info)
        idleUntil("the download") { info.string() == app.getString(R.string.download_success) }
        // The 100% comes from the last onLoading report, which InstallUtils sends only when the
        // response has a Content-Length.
        assertEquals("100%", update.findViewById<TextView>(R.id.tv_progress).string())
        val install = nextStarted(update)
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // installAPK builds the data with Uri.fromFile, so its path is the stored file's own path.
        val file = File(install.data!!.path!!)
        assertEquals(update.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), file.parentFile)
        val url = app.brandData!!.appInfo.app_url_android
        // A second, independent fetch of the published URL; equal bytes show the whole response
        // was written to the file, not just a part of it.
        val served = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }
        assertArrayEquals(served, file.readBytes())
    }

    @Test
    fun aUrlTheServerRefusesShowsFail() {
        val intent = updateIntentFromStart()
        // the brand publishes build 5 while the dialog shows, and the server no longer has build 4
        server.state.androidVersion = 5
        val update = Robolectric.buildActivity(UpdateActivity::class.java, intent).setup().get()
        val info = update.findViewById<TextView>(R.id.tv_info)
        // InstallUtils throws on a status outside 200..299 and reports onFail, after which tv_info
        // is expected to show the fail string.
        idleUntil("the download to fail") { info.string() == app.getString(R.string.fail) }
    }
}
