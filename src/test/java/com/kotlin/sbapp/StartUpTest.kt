/*
 * Drives LaunchActivity under Robolectric against `server`, changing only the server's state or
 * the start address before setup. Because the brand and page requests finish asynchronously, each
 * test waits with idleUntil before checking. The outcome is read from what the launch activity
 * started (nextStarted or shadowOf(...).nextStartedActivity) and from the latest dialog
 * ShadowDialog reports. Each test also asserts what must not happen: no second start, and no start
 * while a dialog is still asking.
 */
package com.kotlin.sbapp

import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.kotlin.sbapp.activity.LaunchActivity
import com.kotlin.sbapp.activity.MainActivity
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.ui.UpdateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 1: LaunchActivity fetches the page URLs and the brand, then opens MainActivity or asks for an update. */
class StartUpTest : AppTest() {

    @Test
    fun versionNotAboveTheAppsOpensMainOnceWithBrandPagesAndTheBrandsApiUrl() {
        app.setBaseUrl(server.url(""))   // the brand's apiUrl (…/api/) differs from this start address
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // whatever it begins in those steps runs from here.
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val next = nextStarted(launch)
        // Compared by class name because an intent's component holds names, not classes.
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals("saibo", app.brandData!!.brandInfo.code)
        assertEquals(server.url("page/task"), app.getURL()!!.task)
        // getBaseUrl now equals server.baseUrl rather than the start address set above, so the app
        // has moved to the brand's address.
        assertEquals(server.baseUrl, app.getBaseUrl())
        assertEquals("en", BaseApp.language)   // the brand's language that matches the device's
        // Built from the very intent LaunchActivity sent, so MainActivity sees whatever extras the
        // launch put in it.
        Robolectric.buildActivity(MainActivity::class.java, next).setup()
        // requests after the switch go under the apiUrl's path: the home screen's brand request
        idleUntil("the home screen's brand request") { server.requests("/brand").any { it.rawPath == "/api/brand" } }
        // The oldest /brand request is LaunchActivity's own and went to the start address at the
        // root, while the later one awaited above carries the /api prefix.
        assertEquals("/brand", server.requests("/brand").first().rawPath)
        // nextStarted already took the MainActivity intent off the queue, so null here means
        // nothing else was started after it.
        assertNull(shadowOf(launch).nextStartedActivity)   // MainActivity opens once
    }

    @Test
    fun higherVersionShowsTheUpdateDialogAndMainDoesNotOpen() {
        // The server now offers a version above the app's, so the launch shows the update dialog
        // instead of opening MainActivity.
        server.state.androidVersion = 4
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        idleUntil("the update dialog") { ShadowDialog.getLatestDialog() is MaterialDialog }
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals(app.brandData!!.appInfo.app_message_android, dialog.findViewById<TextView>(R.id.md_text_message).text.toString())
        assertNull(shadowOf(launch).nextStartedActivity)
        // The launch stays open behind the dialog; only the positive button moves on.
        assertFalse(launch.isFinishing)
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        assertEquals(UpdateActivity::class.java.name, shadowOf(launch).nextStartedActivity.component!!.className)
        // The download URL follows the offered version, 4 in the file name, and UpdateTest
        // downloads from this same field.
        assertEquals(server.url("download/saibo-4.apk"), app.brandData!!.appInfo.app_url_android)
    }

    @Test
    fun brandRequestFailingWithAnHttpErrorShowsItsMessageInTradeFailDialog() {
        // With this set, the brand request fails with an HTTP error, and this text becomes the
        // error dialog's body unchanged.
        server.state.maintenance = "Down for maintenance until 14:00"
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // Safe call because no dialog may exist yet; the loop ends once a dialog with
        // R.id.dialog_content shows.
        idleUntil("the error dialog") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.dialog_content) != null }
        assertEquals("Down for maintenance until 14:00",
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialog_content).text.toString())
        assertNull(shadowOf(launch).nextStartedActivity)
    }
}
