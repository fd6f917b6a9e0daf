/*
 * Checks that Robolectric starts the manifest's application as BaseApp.instance, and that
 * LaunchActivity inflates its layout and owns a loading dialog holding the loading view.
 */
package com.kotlin.sbapp

import com.kotlin.sbapp.activity.LaunchActivity
import com.kotlin.sbapp.base.BaseApp
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.robolectric.Robolectric

class AppStartTest : AppTest() {

    @Test
    fun manifestStartsBaseAppThenLaunchActivityWithItsLayoutAndLoadingDialog() {
        assertSame(app, BaseApp.instance)
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        assertNotNull(launch.findViewById(R.id.loading_icon))
        assertNotNull(launch.loadingDialog.findViewById(R.id.loading))
    }
}
