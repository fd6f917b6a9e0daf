/*
 * Drives the deposit tab of a logged-in MainActivity through its NavHostFragment. A type is picked
 * from DepositFragment's list, then the online page DepositNormalFragment or the manual page
 * DepositArtificialFragment is filled in and confirmed. The helpers wait until the expected page
 * is on top with its view, and measure lists by hand so their rows exist to click. Each test
 * checks the form the test server received and the screen or dialog that follows, then back
 * navigation, state restored from a Parcel, or a failed answer.
 */
package com.kotlin.sbapp

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jaredrummler.materialspinner.MaterialSpinner
import com.kotlin.sbapp.activity.MainActivity
import com.kotlin.sbapp.activity.WebViewActivity
import com.kotlin.sbapp.customview.EditTextCustomView
import com.kotlin.sbapp.ui.deposit.DepositArtificialFragment
import com.kotlin.sbapp.ui.deposit.DepositFragment
import com.kotlin.sbapp.ui.deposit.DepositNormalFragment
import com.kotlin.sbapp.ui.deposit.DepositNoticeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.Answer

class DepositTest : AppTest() {


    /** The view of the screen [screen] once it shows. */
    private fun <T : Fragment> screen(main: MainActivity, screen: Class<T>): View {
        // The last child of the host's fragment manager is the page on screen; its view must exist
        // too, because a page can be added before its view is created.
        idleUntil(screen.simpleName) { host(main).childFragmentManager.fragments.lastOrNull().let { screen.isInstance(it) && it!!.view != null } }
        return host(main).childFragmentManager.fragments.last().requireView()
    }

    private fun item(list: RecyclerView, position: Int): View {
        idleUntil("the list's items") { (list.adapter?.itemCount ?: 0) > position }
        // Measuring at 1080 pixels wide, up to 4000 tall, and laying the list out binds its rows,
        // so findViewHolderForAdapterPosition finds the row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The deposit tab (logged in), then the type of [code]. */
    private fun <T : Fragment> depositType(main: MainActivity, code: String, screen: Class<T>): View {
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_deposite
        val types = screen(main, DepositFragment::class.java).findViewById<RecyclerView>(R.id.deposit_recyclerview)
        // The row is found by the type's index in the server's depositTypes, so reordering them
        // there moves the tap along with them.
        item(types, server.state.depositTypes.indexOfFirst { it.code == code }).performClick()
        return screen(main, screen)
    }

    /**
     * Collects TextView texts depth first in child order; views that are neither groups nor
     * TextViews add nothing.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun onlineDepositWithAnExtraFieldOpensThePaymentPageAndReturningFromItOpensTheDataOverview() {
        val main = loginToMain()
        val page = depositType(main, "online", DepositNormalFragment::class.java)
        // With this row chosen, the form's amount is 1000.
        item(page.findViewById(R.id.price_recycler_view), 3).performClick()   // 自订, 100, 500, 1000
        // The first extra field row takes the payer name, which is sent as payer_name.
        item(page.findViewById(R.id.anotherfield_recycler_view), 0).findViewById<EditTextCustomView>(R.id.deposit_edittext_other)
            .editText.setText("Li Lei")
        page.findViewById<View>(R.id.btn_sure).performClick()
        // main starts the payment page for a result, so it shows up in
        // nextStartedActivityForResult and not among plain starts.
        var started: ShadowActivity.IntentForResult? = null
        idleUntil("the payment page") {
            started = shadowOf(main).nextStartedActivityForResult
            started?.intent?.component?.className == WebViewActivity::class.java.name
        }
        val form = server.requests("/payment/deposit-payment").single().form
        assertEquals(listOf("11", "1000", "Li Lei"), listOf(form["payment_id"], form["amount"], form["payer_name"]))
        val deposit = server.state.deposits.last()
        // The stored deposit keeps only the extra field in its fields map.
        assertEquals(mapOf("payer_name" to "Li Lei"), deposit.fields)
        // The request code passed with the payment page must be 1.
        assertEquals(1, started!!.requestCode)
        val web = Robolectric.buildActivity(WebViewActivity::class.java, started!!.intent).setup().get()
        // The page loaded is the server's pay page for the new deposit's id.
        assertEquals(server.url("pay/${deposit.id}"), shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        web.onBackPressed()
        // receiveResult hands the page's RESULT_OK to main as Android would, and that result moves
        // the navigation to the data overview.
        shadowOf(main).receiveResult(started!!.intent, shadowOf(web).resultCode, shadowOf(web).resultIntent)
        idleUntil("the data overview") { host(main).navController.currentDestination?.id == R.id.navigation_to_my_dataoverview }
        main.onBackPressed()   // the online page again, with no new payment page and each preset once
        val prices = screen(main, DepositNormalFragment::class.java).findViewById<RecyclerView>(R.id.price_recycler_view)
        item(prices, 0)
        // After returning, each preset shows once and 5000 is included, so rebuilding the page did
        // not add the presets again.
        assertEquals(listOf("自订", "100", "500", "1000", "5000"), texts(prices))
        assertNull(shadowOf(main).nextStartedActivityForResult)
        assertEquals(R.id.depositNormalFragment, host(main).navController.currentDestination?.id)
    }

    @Test
    fun manualDepositEndsOnTheNoticePageWithTheBankDetailsAndACopyButtonFillsTheClipboard() {
        val main = loginToMain()
        val page = depositType(main, "manual", DepositArtificialFragment::class.java)
        // The account comes from the server's data, so the checks below compare with what the
        // server serves.
        val ccb = server.state.depositTypes.first { it.code == "manual" }.payments[1]
        // the list leaves out the selected entry (ICBC), so its first row is CCB
        page.findViewById<MaterialSpinner>(R.id.spinner).listView.performItemClick(null, 0, 0)
        assertEquals(ccb.account!!.bankName, page.findViewById<TextView>(R.id.deposit_bank).text.toString())
        // The limit line is withdrawal_limit_text formatted with the chosen account's min and max.
        assertEquals(app.getString(R.string.withdrawal_limit_text, ccb.min, ccb.max), page.findViewById<TextView>(R.id.deposit_limited).text.toString())
        // With this row chosen, the amount sent is 1000.
        item(page.findViewById(R.id.price_recycler_view), 2).performClick()   // 自订, 500, 1000
        page.findViewById<EditTextCustomView>(R.id.deposit_edittext_name).editText.setText("Wang Wei")
        page.findViewById<View>(R.id.btn_sure).performClick()
        val notice = screen(main, DepositNoticeFragment::class.java)
        val form = server.requests("/payment/deposit-manual").single().form
        // The form carries the account picked in the spinner, the chosen amount and the typed name
        // as deposit_name.
        assertEquals(listOf("32", "1000", "Wang Wei"), listOf(form["bank_account_id"], form["amount"], form["deposit_name"]))
        val a = ccb.account!!
        assertEquals(listOf(a.bankName, a.accountName, a.cardNumber, a.note, "1000"),
            listOf(R.id.bank_text, R.id.artificial_name_text, R.id.cardnumber_text, R.id.msg_text, R.id.price_text).map { notice.findViewById<TextView>(it).text.toString() })
        notice.findViewById<View>(R.id.cardnumber_copy).performClick()
        // The copy wrote to the app's clipboard service, so the first item of its clip holds the
        // card number.
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(a.cardNumber, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
        main.onBackPressed()   // the manual page again, not a new notice page
        val again = screen(main, DepositArtificialFragment::class.java)
        assertEquals(R.id.depositArtificialFragment, host(main).navController.currentDestination?.id)
        // Still only one manual request, so going back did not send it again.
        assertEquals(1, server.requests("/payment/deposit-manual").size)
        again.findViewById<EditTextCustomView>(R.id.deposit_edittext_name).editText.setText("Wang Wei")
        again.findViewById<View>(R.id.btn_sure).performClick()   // a new deposit's notice, whose 确定 leads back to the types
        // The notice's 确定 has to move the navigation back to the deposit types list.
        screen(main, DepositNoticeFragment::class.java).findViewById<View>(R.id.btn_sure).performClick()
        idleUntil("the deposit types") { host(main).navController.currentDestination?.id == R.id.navigation_deposite }
    }

    @Test
    fun aManualDepositWithoutANameShowsTheCodesMessageAndSendsNothing() {
        val main = loginToMain()
        val page = depositType(main, "manual", DepositArtificialFragment::class.java)
        // An amount is picked but the name stays empty, so the page stops before any request.
        item(page.findViewById(R.id.price_recycler_view), 1).performClick()
        page.findViewById<View>(R.id.btn_sure).performClick()
        idleUntil("the dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The message is found by walking the dialog's decor view, so the check does not depend on
        // which view holds it.
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("为确保您存取款的权益，请确实填妥资料"))
        assertEquals(0, server.requests("/payment/deposit-manual").size)
    }

    @Test
    fun anOnlineDepositPageRestoredFromItsParcelledStateShowsTheSameChannelAgain() {
        val main = loginToMain()
        val page = depositType(main, "online", DepositNormalFragment::class.java)
        val shown = listOf(R.id.deposit_recycler_view, R.id.price_recycler_view, R.id.deposit_limited).map { texts(page.findViewById(it)) }
        // Android keeps a stopped activity's state in a Parcel and restores the pages from it in a new process.
        val state = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, it) }
        // Writing the bundle to a Parcel and reading it back forces every saved value through
        // parceling, as a new process would, rather than keeping it by reference.
        val parcel = Parcel.obtain().apply { state.writeToParcel(this, 0); setDataPosition(0) }
        // A second MainActivity is set up from the same intent with the restored bundle, and its
        // navigation must bring back the online page.
        val again = Robolectric.buildActivity(MainActivity::class.java, main.intent).setup(Bundle.CREATOR.createFromParcel(parcel)).get()
        val restored = screen(again, DepositNormalFragment::class.java)
        item(restored.findViewById(R.id.price_recycler_view), 0)
        // The channel list, the prices and the limit line must read the same as before saving.
        assertEquals(shown, listOf(R.id.deposit_recycler_view, R.id.price_recycler_view, R.id.deposit_limited).map { texts(restored.findViewById(it)) })
    }

    @Test
    fun aDepositAnsweredByAGatewayPageOrNotAnsweredShowsADialogAndStopsTheLoader() {
        val main = loginToMain()
        val page = depositType(main, "online", DepositNormalFragment::class.java)
        item(page.findViewById(R.id.price_recycler_view), 1).performClick()
        item(page.findViewById(R.id.anotherfield_recycler_view), 0)   // its row is read on 确定
        // Only deposit-payment is replaced, so other requests are still answered normally.
        server.post("/payment/deposit-payment") { Answer(502, "text/html; charset=utf-8", "<html>Bad Gateway</html>".toByteArray()) }
        page.findViewById<View>(R.id.btn_sure).performClick()
        val gateway = dialogWith("the gateway's dialog", R.id.dialog_content, without = R.id.close_btn)
        // The dialog's text must mention the 502 code.
        assertTrue(gateway.findViewById<TextView>(R.id.dialog_content).text.contains("502"))
        gateway.dismiss()
        // After shutdown nothing answers; the second tap must still end in a dialog, and no dialog
        // holding the loading view may stay shown.
        server.shutdown()
        page.findViewById<View>(R.id.btn_sure).performClick()
        dialogWith("the no-answer dialog", R.id.dialog_content, without = R.id.close_btn)
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && it.findViewById<View>(R.id.loading) != null })
    }
}
