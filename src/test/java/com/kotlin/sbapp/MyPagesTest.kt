/*
 * Robolectric tests of the member pages under the My tab: My itself, the data overview with its
 * period summaries, charts and account rows, and recommend-a-friend with its copy, download and
 * share actions. Each test reaches a page through `myTab`, `accountTab` or `recommendAFriend`,
 * clicks with `tap`, and then waits with `page` and `idleUntil` for the fragment or figure it
 * expects. The expected figures are compared with the server's seeded member data or with
 * `server.state`, which some tests change first. `NoImageStore` replaces the media store for the
 * share test in which no screenshot can be stored.
 */
package com.kotlin.sbapp

import android.Manifest
import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.github.mikephil.charting.charts.PieChart
import com.kotlin.sbapp.activity.LoginActivity
import com.kotlin.sbapp.activity.MainActivity
import com.kotlin.sbapp.base.BaseApp
import java.io.File
import java.net.URL
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.Answer
import standin.ok

/** Job 11: My, data overview and recommend a friend, for the seeded member demo (friend2 for the phone). */
class MyPagesTest : AppTest() {

    /**
     * Text of the `TextView` with `id` in the page currently shown.
     */
    private fun text(main: MainActivity, id: Int) = page(main).requireView().findViewById<TextView>(id).text.toString()

    /** The figure a PersonalDataCustomView shows. */
    private fun figure(main: MainActivity, id: Int) = page(main).requireView().findViewById<View>(id).findViewById<TextView>(R.id.personal_money_number).text.toString()

    /** The content an AccountDataCustomView row shows. */
    private fun row(main: MainActivity, id: Int) = page(main).requireView().findViewById<View>(id).findViewById<TextView>(R.id.account_content).text.toString()

    /** Whether the birthday and delivery rows offer their setting buttons. */
    private fun birthAndDelivery(main: MainActivity) = listOf(R.id.custom_birth, R.id.custom_delivery)
        .map { page(main).requireView().findViewById<View>(it).findViewById<View>(R.id.setting_btn).visibility }

    @Test
    fun myShowsTheMembersFigures() {
        val main = myTab()
        idleUntil("gold info") { text(main, R.id.can_take_price).isNotEmpty() }
        // The level figures show raw doubles such as "3800.0", while the withdrawable amount is
        // grouped as "3,800".
        assertEquals(listOf("Demo", "VIP2", "3800.0/5000", "5600.0/20000", "3,800"),
            listOf(R.id.nickname, R.id.vip_level_text, R.id.upgrade_deposite, R.id.upgrade_water, R.id.can_take_price).map { text(main, it) })
    }

    @Test
    fun amountsShowTheirCentsEvenWithNoVipLevels() {
        server.state.member("demo")!!.gold = 1.15
        server.post("/vip/get-detail-info") { ok(emptyList<Any>()) }   // no levels: the vip page keeps its texts
        val main = myTab()
        // `BaseApp.amount` holds the balance as text; with gold 1.15 it must read "1.15", cents
        // included.
        idleUntil("the balance") { BaseApp.amount == "1.15" }
        tap(main, R.id.vip_level_detail)
        page(main, "MyVipDetailFragment")
        // The vip page is left only after its request has been answered and the loader has closed.
        idleUntil("the vip levels") { server.requests("/vip/get-detail-info").isNotEmpty() && !main.loadingDialog.isShowing }
        assertEquals("1.15", text(main, R.id.account_price))
        main.onBackPressed()
        page(main, "MyFragment")
        // The same balance, cents included, must appear on My, on the vip page and on the data
        // overview.
        assertEquals("1.15", text(main, R.id.account_price))
        tap(main, R.id.personal_data_view)
        page(main, "MyDataOverViewFragment")
        idleUntil("the data overview's balance") { text(main, R.id.account_price).isNotEmpty() }
        assertEquals("1.15", text(main, R.id.account_price))
    }

    @Test
    fun failedRequestsShowTheirDialogAndTheRowsStillOpen() {
        val main = myTab()
        // Only `/user/me` fails, with a 502 HTML page, so the overview's other requests still
        // answer.
        server.post("/user/me") { Answer(502, "text/html; charset=utf-8", "<html>Bad Gateway</html>".toByteArray()) }
        tap(main, R.id.imageView10)
        page(main, "MyDataOverViewFragment")
        // The error dialog's text carries the status code; pressing its confirm button closes it,
        // so the nickname row can be clicked.
        val gateway = dialogWith("the gateway's error", R.id.dialog_content)
        assertTrue(gateway.findViewById<TextView>(R.id.dialog_content).text.contains("502"))
        gateway.findViewById<View>(R.id.btn_sure).performClick()
        // no profile loaded: the nickname dialog opens empty
        page(main).requireView().findViewById<View>(R.id.custom_nickname).findViewById<View>(R.id.setting_btn).performClick()
        assertEquals("", dialogWith("PersonalInfoDialog", R.id.edit_enter_first).findViewById<EditText>(R.id.edit_enter_first).text.toString())
        server.shutdown()   // no answer at all
        // A period request with no server at all must still raise a dialog and stop the loader.
        tap(main, R.id.radio_yesterday)
        dialogWith("the failure", R.id.dialog_content)
        assertFalse(main.loadingDialog.isShowing)
    }

    @Test
    fun aPeriodButtonShowsThatPeriodsSummary() {
        val main = myTab()
        tap(main, R.id.personal_data_view)
        page(main, "MyDataOverViewFragment")
        // Today's summary is waited for first, so the later wait cannot be met by a figure that
        // was already showing.
        idleUntil("today's summary") { figure(main, R.id.custom_deposite) == "300.0" }
        tap(main, R.id.radio_yesterday)
        idleUntil("yesterday's summary") { figure(main, R.id.custom_deposite) == "500.0" }
        // The eight figures, in layout order: deposit, withdrawal, valid bet, game earnings,
        // bonus, return water, commission and total.
        assertEquals(listOf("500.0", "0.0", "2100.0", "220.0", "0.0", "0.0", "20.0", "240.0"),
            listOf(R.id.custom_deposite, R.id.custom_withdraw, R.id.custom_valid_bet, R.id.custom_game_earn, R.id.custom_bonus,
                R.id.custom_return_water, R.id.custom_commission, R.id.custom_total_result).map { figure(main, it) })
        // The newest summary request names the period in its `type` field.
        assertEquals("yesterday", server.requests("/user/get-personal-summary").last().form["type"])
    }

    @Test
    fun theAnalysisChartsHoldTheComputedShares() {
        val main = myTab()
        tap(main, R.id.personal_data_view)
        val view = page(main, "MyDataOverViewFragment").requireView()
        val bets = view.findViewById<PieChart>(R.id.pieChart)
        val friends = view.findViewById<PieChart>(R.id.pieChart_promotion)
        idleUntil("both charts") { bets.data != null && friends.data != null }
        // demo: 4 winning bets of 7; 1 of 2 invited friends has deposited
        assertEquals(listOf(57.1f, 42.9f), bets.data!!.dataSet.values.map { it.value })
        assertEquals(listOf(50f, 50f), friends.data!!.dataSet.values.map { it.value })
        assertEquals(true, text(main, R.id.analysis_content_one).contains("57.1%"))
    }

    @Test
    fun aNicknameSetThroughItsDialogReachesTheStandInAndShowsInTheRow() {
        // With no birthday but an address set, the birthday row offers its button and the delivery
        // row does not.
        server.state.member("demo")!!.apply { birthday = ""; address = "1 Long Road" }
        val main = accountTab()
        assertEquals(listOf(View.VISIBLE, View.GONE), birthAndDelivery(main))
        page(main).requireView().findViewById<View>(R.id.custom_nickname).findViewById<View>(R.id.setting_btn).performClick()
        val dialog = dialogWith("PersonalInfoDialog", R.id.edit_enter_first)
        dialog.findViewById<EditText>(R.id.edit_enter_first).setText("Neo")
        dialog.findViewById<View>(R.id.btn_sure).performClick()
        idleUntil("row") { row(main, R.id.custom_nickname) == "Neo" }
        assertEquals("Neo", server.state.member("demo")!!.nickname)
        // Setting the nickname leaves the birthday and delivery buttons as they were.
        assertEquals(listOf(View.VISIBLE, View.GONE), birthAndDelivery(main))
        main.onBackPressed()
        page(main, "MyFragment")
        // Going back to My shows the new nickname there too.
        assertEquals("Neo", text(main, R.id.nickname))
    }

    @Test
    fun aPhoneIsBoundWithTheStandInsCode() {
        server.state.member("friend2")!!.address = "2 Short Road"
        val main = accountTab("friend2", "friend1234")
        page(main).requireView().findViewById<View>(R.id.custom_phone_number).findViewById<View>(R.id.setting_btn).performClick()
        val dialog = dialogWith("PersonalInfoDialog", R.id.edit_enter_first)
        // The number is typed without a prefix, while the server keys its codes and the row shows
        // the number with "+86" in front.
        dialog.findViewById<EditText>(R.id.edit_enter_first).setText("13912345678")
        dialog.findViewById<View>(R.id.btn_verify).performClick()
        // The code is read only once the sent-success toast appears, since the server holds no
        // code before `btn_verify`'s request is answered.
        idleUntil("code sent") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.text_send_success) }
        dialog.findViewById<EditText>(R.id.edit_enter_second).setText(server.codes["+8613912345678"])
        dialog.findViewById<View>(R.id.btn_sure).performClick()
        idleUntil("row") { row(main, R.id.custom_phone_number) == "+8613912345678" }
        // The binding is recorded on the server as a validated phone.
        assertEquals(1, server.state.member("friend2")!!.phoneValidate)
        assertEquals(listOf(View.VISIBLE, View.GONE), birthAndDelivery(main))
    }

    @Test
    fun copyLinkFillsTheClipboard() {
        val main = recommendAFriend()
        tap(main, R.id.btn_copy_link)
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // The clipboard holds the register page's URL, with the member's promotion code as
        // `invite`.
        assertEquals(server.url("page/register?invite=${server.state.member("demo")!!.promotionCode}"), clip.getItemAt(0).text.toString())
    }

    @Test
    fun downloadStoresTheServedQrImage() {
        // Writing to storage needs this permission; without it the download is not expected to
        // store anything.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = recommendAFriend()
        tap(main, R.id.btn_download_qrcode)
        val code = server.state.member("demo")!!.promotionCode
        // The QR image is fetched directly from the server, so the stored file can be compared
        // byte for byte.
        val served = URL(server.url("img/qr/$code.png")).readBytes()
        // Falls back to `filesDir` when external storage is unavailable, which must match where
        // the download writes.
        val file = File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: app.filesDir, "$code.png")
        idleUntil("the stored image") { file.exists() && file.readBytes().contentEquals(served) }
        assertArrayEquals(served, file.readBytes())
    }

    @Test
    fun shareStartsTheChooserWithAScreenshot() {
        val main = recommendAFriend()
        tap(main, R.id.btn_share)
        val chooser = nextStarted(main)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to "image/*", send.action to send.type)
        val shot = main.contentResolver.openInputStream(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!).use { BitmapFactory.decodeStream(it) }
        // The screenshot has the size of the window's decor view.
        assertEquals(main.window.decorView.width to main.window.decorView.height, shot.width to shot.height)
    }

    @Test
    fun shareWithNoStoreForTheScreenshotStartsNothing() {
        // Registered under the media store's authority, so the screenshot's insert returns a Uri
        // whose row can never be read.
        Robolectric.setupContentProvider(NoImageStore::class.java, MediaStore.AUTHORITY)
        val main = recommendAFriend()
        val crashes = mutableListOf<Throwable>()   // on a device an uncaught exception ends the app
        // The handler is set on the current thread only and reset in `finally`, so later tests
        // keep the default behaviour.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        try { tap(main, R.id.btn_share) } finally { Thread.currentThread().uncaughtExceptionHandler = null }
        assertEquals(emptyList<Throwable>(), crashes)
        // No chooser or other activity is started when the screenshot cannot be stored.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun logoutLeadsToLoginWithTheTokenCleared() {
        val main = myTab()
        tap(main, R.id.personal_data_view)
        page(main, "MyDataOverViewFragment")
        main.onBackPressed()   // My shows a second time
        tap(main, R.id.btn_logout)
        assertEquals(LoginActivity::class.java.name, nextStarted(main).component?.className)
        // A second `nextStartedActivity` must be null, so logging out from a My view shown twice
        // still starts only one `LoginActivity`.
        assertNull(shadowOf(main).nextStartedActivity)   // one LoginActivity
        assertEquals("", BaseApp.mToken)
        assertFalse(app.getIsLogin())
        // After logout, the main activity shows home again.
        page(main, "HomeFragment")
    }

    /** Logs in and opens the data overview on its account tab (My's account-figures icon). */
    private fun accountTab(user: String = "demo", password: String = "demo1234"): MainActivity {
        val main = loginToMain(user, password)
        // Selecting the My item directly gives the same result as tapping it.
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_my
        tap(main, R.id.imageView10)
        page(main, "MyDataOverViewFragment")
        // Waits until the nickname row matches the server's member, so the rows are known to hold
        // loaded data before the test reads them.
        idleUntil("account rows") { row(main, R.id.custom_nickname) == server.state.member(user)!!.nickname }
        return main
    }

    /**
     * Opens recommend-a-friend from My and returns once its promotion link has loaded, which the
     * copy, download and share actions rely on.
     */
    private fun recommendAFriend(): MainActivity {
        val main = myTab()
        tap(main, R.id.recommand_friend_view)
        page(main, "RecommandFriendFragment")
        idleUntil("promotion info") { text(main, R.id.promotion_link).isNotEmpty() }
        return main
    }
}

/** A media store that takes no image (as on an older Android without the storage permission). */
class NoImageStore : ContentProvider() {
    override fun onCreate() = true
    /**
     * Insert always hands back a Uri, so the caller sees success. Query always returns null, so
     * nothing can be read back from that Uri.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri = Uri.withAppendedPath(uri, "1")
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    /**
     * Update and delete touch no rows and report zero.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
}
