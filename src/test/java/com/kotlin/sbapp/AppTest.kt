package com.kotlin.sbapp

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.kotlin.sbapp.activity.LaunchActivity
import com.kotlin.sbapp.activity.LoginActivity
import com.kotlin.sbapp.customview.EditTextCustomView
import com.kotlin.sbapp.activity.MainActivity
import com.kotlin.sbapp.base.BaseApp
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.ApiServer

/**
 * Runs the app as Android starts it (the manifest's BaseApp, then LaunchActivity) against the
 * brand API stand-in on this machine's loopback.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: ApiServer
    val app: BaseApp get() = RuntimeEnvironment.getApplication() as BaseApp

    @Before
    fun startServer() {
        server = ApiServer().apply { quiet = true }.start()
        // A device has an ANDROID_ID; Robolectric leaves it unset.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        app.setBaseUrl(server.baseUrl)
        // BaseApp's companion outlives one test in the same sandbox.
        BaseApp.mToken = null
    }

    @After
    fun stopServer() {
        // Keep-alive connections of the app may outlast the test.
        runCatching { server.shutdown() }
    }

    /** Lets the main looper run until [done] holds, while the app's requests travel. */
    fun idleUntil(what: String, timeoutMs: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /** The next activity [from] started, once it has started one. */
    fun nextStarted(from: android.app.Activity): Intent {
        var next: Intent? = null
        idleUntil("${from.javaClass.simpleName} to start an activity") {
            next = shadowOf(from).nextStartedActivity
            next != null
        }
        return next!!
    }

    /** LaunchActivity through the URL and brand requests to the MainActivity it opens. */
    fun launchToMain(): MainActivity {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup()
        val next = nextStarted(launch.get())
        check(next.component?.className == MainActivity::class.java.name) { "LaunchActivity opened $next" }
        // It finished itself and Android destroys it: first let the page URLs land (they may answer after the brand),
        // then its second brand answer no longer opens MainActivity again.
        idleUntil("the page URLs") { app.getURL() != null }
        launch.pause().stop().destroy()
        while (shadowOf(launch.get()).nextStartedActivity != null) Unit
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    /** MainActivity's NavHostFragment, which shows its pages. */
    fun host(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /** Logs in through LoginActivity (after the start) and returns the MainActivity it opens. */
    fun loginToMain(username: String = "demo", password: String = "demo1234"): MainActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditTextCustomView>(R.id.custom_edit_username).editText.setText(username)
        login.findViewById<EditTextCustomView>(R.id.custom_edit_password).editText.setText(password)
        login.findViewById<View>(R.id.btn_login).performClick()
        val next = nextStarted(login)
        check(next.component?.className == MainActivity::class.java.name) { "LoginActivity opened $next" }
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }
}
