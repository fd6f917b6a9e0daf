/*
 * The start command's driver (README "Start"), not a test of the suite (its name does not end in Test): runs the app in
 * Robolectric as Android starts it, against the API and socket stand-ins. The manifest's BaseApp, then LaunchActivity, through its
 * URL and brand requests to MainActivity and its home screen. For each screen it prints the texts of its visible views
 * and saves a PNG under app/target/start/ (native graphics draw the views into a bitmap).
 * Options: -Dstandin.androidVersion=4 (the stand-in's Android version above the app's 3: the update dialog shows);
 * -Dstart.login=demo:demo1234 (then logs in through LoginActivity and shows the member's home screen too).
 */
package standin

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.kotlin.sbapp.R
import com.kotlin.sbapp.activity.LaunchActivity
import com.kotlin.sbapp.activity.LoginActivity
import com.kotlin.sbapp.activity.MainActivity
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.customview.EditTextCustomView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class StartDriver {
    private val out = File("target/start").apply { mkdirs(); listFiles()?.forEach { it.delete() } }
    private var shots = 0

    @Test
    fun start() {
        val server = ApiServer().start()
        val socket = SocketServer(server).start()
        try {
            val app = RuntimeEnvironment.getApplication() as BaseApp
            println("Application: ${app.javaClass.name}; the stand-in listens at ${server.baseUrl} (pages at ${server.url("page/")})")
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
            app.setBaseUrl(server.baseUrl)

            val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
            show("LaunchActivity", launch.window.decorView)
            val next = nextActivity(launch, "LaunchActivity") ?: return
            val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
            settle { server.requests("/brand/marquee").isNotEmpty() && server.requests("/game/menu-info").isNotEmpty() }
            show("MainActivity: home", main.window.decorView)

            val login = System.getProperty("start.login")?.split(":") ?: return
            val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            activity.findViewById<EditTextCustomView>(R.id.custom_edit_username).editText.setText(login[0])
            activity.findViewById<EditTextCustomView>(R.id.custom_edit_password).editText.setText(login.getOrElse(1) { "" })
            show("LoginActivity", activity.window.decorView)
            activity.findViewById<View>(R.id.btn_login).performClick()
            val after = nextActivity(activity, "LoginActivity") ?: return
            val member = Robolectric.buildActivity(MainActivity::class.java, after).setup().get()
            settle { server.requests("/user/gold").isNotEmpty() }
            show("MainActivity: home, logged in", member.window.decorView)
        } finally {
            runCatching { socket.shutdown() }
            runCatching { server.shutdown() }
        }
    }

    /** Waits for the activity that [from] starts, or for a dialog, which is then shown as [screen]'s and gives null. */
    private fun nextActivity(from: android.app.Activity, screen: String): android.content.Intent? {
        var next: android.content.Intent? = null
        settle { next = shadowOf(from).nextStartedActivity; next != null || dialog() != null }
        if (next == null) show("$screen: dialog", dialog()!!.window!!.decorView, wrap = true)
        return next
    }

    /** The dialog on screen, other than the loading one. */
    private fun dialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.loading) == null }

    /** Runs the main looper until [done] holds (15 s at most), then a little longer for images and layout. */
    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    /** Prints the texts of [root]'s visible views and saves its picture (a dialog's [wrap]s its content's height). */
    private fun show(screen: String, root: View, wrap: Boolean = false) {
        val w = root.resources.displayMetrics.widthPixels
        val h = root.resources.displayMetrics.heightPixels
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(h, if (wrap) View.MeasureSpec.AT_MOST else View.MeasureSpec.EXACTLY))
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        val bitmap = Bitmap.createBitmap(root.measuredWidth, root.measuredHeight, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(out, "%d-%s.png".format(++shots, screen.lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-')))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== $screen (${file.absolutePath})")
        texts(root).forEach { println("   $it") }
    }

    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is EditText -> listOf(if (v.text.isNullOrEmpty()) "[${v.hint ?: ""}]" else "[${if (v.inputType and InputType.TYPE_TEXT_VARIATION_PASSWORD != 0) "•".repeat(v.text.length) else v.text}]")
        v is TextView -> v.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }?.let { listOf(it) } ?: emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
