/*
 * Robolectric tests of the live socket that `MainActivity` opens for a logged-in member, run
 * against the `SocketServer` started before each test and shut down after it. `loggedIn` logs in
 * and waits until the server sees demo's open connection. Each test then pushes an event through
 * `socket` (point, authFail or letterSend) and checks the toolbar, `BaseApp`'s state or the
 * `MaterialDialog` shown. The rotation test counts connections by index, since each `MainActivity`
 * adds one.
 */
package com.kotlin.sbapp

import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.kotlin.sbapp.activity.LoginActivity
import com.kotlin.sbapp.activity.MainActivity
import com.kotlin.sbapp.base.BaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import standin.SocketServer
import com.afollestad.materialdialogs.R as MD

/** The live socket MainActivity opens once a member is logged in, against the socket stand-in. */
class SocketTest : AppTest() {
    lateinit var socket: SocketServer

    @Before
    fun startSocket() {
        // A new socket server is started for each test, so `connections` starts empty; `server` is
        // passed in so the socket server can work with the same server.
        socket = SocketServer(server).start()
    }

    @After
    fun stopSocket() = socket.shutdown()

    private fun loggedIn(): MainActivity {
        launchToMain()
        val main = loginToMain()
        // Only an open connection of demo's ends the wait, not just any connection.
        idleUntil("demo's socket to connect", 30_000) { socket.connections.any { it.open && it.username == "demo" } }
        return main
    }

    private fun latestMaterialDialog(): MaterialDialog {
        // Waits for a `MaterialDialog` that is showing, since the newest dialog may be another
        // kind.
        idleUntil("a message dialog") { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.isShowing == true }
        return ShadowDialog.getLatestDialog() as MaterialDialog
    }

    private fun MaterialDialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun afterLoginTheSocketServerSeesTheMembersToken() {
        loggedIn()
        // One login yields exactly one connection, carrying the member's token and the app's
        // language.
        val connection = socket.connections.single()
        assertEquals(BaseApp.mToken, connection.token)
        assertEquals(BaseApp.language, connection.language)
    }

    @Test
    fun aPointEventShowsTheNewBalanceInTheToolbarFormatted() {
        val main = loggedIn()
        val amount = main.findViewById<TextView>(R.id.toolbar_amount)
        val demo = server.state.member("demo")!!
        // The wait for the first balance comes before the credit, so the later wait sees the value
        // pushed by the socket.
        idleUntil("the balance request to answer") { amount.text.toString() == main.formatString(demo.gold) }
        // The credit is the difference that brings gold to exactly 12345.5; `server.state` is
        // locked because the servers' threads use it too.
        synchronized(server.state) { server.state.credit(demo, "bonus", 12345.5 - demo.gold) }
        socket.point("demo")
        idleUntil("the pushed balance") { amount.text.toString() == "12,345.5" }
        // The toolbar shows "12,345.5", while `BaseApp.amount` keeps two decimals, "12345.50".
        assertEquals("12345.50", BaseApp.amount)
    }

    @Test
    fun authFailShowsItsMessageThenLoginWithTheTokenCleared() {
        val main = loggedIn()
        socket.authFail("demo", "Your account signed in on another device.")
        val dialog = latestMaterialDialog()
        assertEquals("Your account signed in on another device.", dialog.text(MD.id.md_text_message))
        // The token and login flag are cleared as soon as the message is shown, before the user
        // confirms it.
        assertEquals("", BaseApp.mToken)
        assertFalse(app.getIsLogin())
        // The app closes its own socket; only then does confirming the dialog lead to
        // `LoginActivity`.
        idleUntil("the app to close its socket") { !socket.connections.single().open }
        dialog.findViewById<View>(MD.id.md_button_positive).performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted(main).component!!.className)
    }

    @Test
    fun letterSendShowsItsTitleAndContent() {
        loggedIn()
        socket.letterSend("demo", "Weekend bonus", "A 10% reload bonus is yours until Sunday.")
        val dialog = latestMaterialDialog()
        assertEquals("Weekend bonus", dialog.text(MD.id.md_text_title))
        assertEquals("A 10% reload bonus is yours until Sunday.", dialog.text(MD.id.md_text_message))
    }

    @Test
    fun aRotatedMainActivityClosesTheSocketOfTheDestroyedOne() {
        loggedIn()
        // A second `MainActivity` opens connection index 1 beside the first activity's connection
        // at index 0.
        val member = Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil("its socket", 30_000) { socket.connections.size == 2 && socket.connections[1].open }
        member.recreate()
        // Recreating must close the destroyed activity's socket, at index 1, and open a new one at
        // index 2.
        idleUntil("the old socket closed and the new one open", 30_000) {
            socket.connections.size == 3 && !socket.connections[1].open && socket.connections[2].open
        }
    }
}
