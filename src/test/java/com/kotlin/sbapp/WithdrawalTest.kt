/*
 * Exercises the My tab's card list, add-card pages, withdrawal page and rule page through
 * MainActivity's real views against the test server. Each test logs in, moves between pages by
 * tapping views and waits with idleUntil for the asynchronous loads. It then checks both what
 * shows (row texts, dialog fields, the current fragment) and what the server recorded
 * (server.requests, a member's cards and gold). The helpers at the end are top-level AppTest
 * extensions; page and tap look up the shown fragment anew on every call because navigation
 * replaces the fragment and its views, so a view found before a move must be found again after it.
 */
package com.kotlin.sbapp

import android.app.Dialog
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jaredrummler.materialspinner.MaterialSpinner
import com.kotlin.sbapp.activity.MainActivity
import com.kotlin.sbapp.customview.EditTextCustomView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import standin.Answer

/** Job 10: bank cards, withdrawal and the withdrawal-rule page, from My. */
class WithdrawalTest : AppTest() {

    @Test
    fun addedBankCardAndEWalletShowInTheList() {
        val main = myTab()
        tap(main, R.id.manage_bank_view)
        val list = page(main, "BankCardFragment").requireView().findViewById<RecyclerView>(R.id.bank_card_recyclerview)
        // Three rows at first: the member's one card followed by the two add rows, as the final
        // list below shows.
        idleUntil("cards") { rows(list).size == 3 }
        tapRow(list, "+  添加银行卡")
        addCard(main, "AddBankCardFragment", "China Construction Bank", "6217 0012 3456 7890",
            R.id.add_bankcard_name to "Chen Demo", R.id.add_bankcard_province to "Guangdong", R.id.add_bankcard_city to "Guangzhou", R.id.add_bankcard_pay to "Tianhe")
        // After the add page closes, a new BankCardFragment is shown, so its RecyclerView is
        // looked up again rather than reusing list.
        idleUntil("list again") { page(main).javaClass.simpleName == "BankCardFragment" }
        val again = page(main).requireView().findViewById<RecyclerView>(R.id.bank_card_recyclerview)
        idleUntil("4 rows") { rows(again).size == 4 }
        tapRow(again, "+  添加电子钱包")
        addCard(main, "AddDigitalBankFragment", "WeChat Pay", "wxid_chen")
        idleUntil("list with both") { page(main).javaClass.simpleName == "BankCardFragment" &&
            rows(page(main).requireView().findViewById(R.id.bank_card_recyclerview)).size == 5 }
        // Cards appear in the order they were added, ahead of the two add rows, which stay last.
        assertEquals(listOf("ICBC", "China Construction Bank", "WeChat Pay", "+  添加银行卡", "+  添加电子钱包"),
            rows(page(main).requireView().findViewById(R.id.bank_card_recyclerview)))
        // Subtracting the keys drops code and token from the form, so only the card's own fields
        // are compared; bank_id is the server's id for the bank picked in the spinner, and type 1
        // is what the bank-card page sends.
        assertEquals(mapOf("bank_id" to "2", "type" to "1", "card_number" to "6217 0012 3456 7890", "state" to "Guangdong", "city" to "Guangzhou",
            "branch" to "Tianhe", "account_name" to "Chen Demo"), server.requests("/bank/create")[0].form - listOf("code", "token"))
    }

    @Test
    fun deletingACardRemovesItAtTheStandIn() {
        val main = myTab()
        tap(main, R.id.manage_bank_view)
        val list = page(main, "BankCardFragment").requireView().findViewById<RecyclerView>(R.id.bank_card_recyclerview)
        // Tapping a card row opens the delete dialog, the one that has R.id.close_btn.
        tapRow(list, "ICBC")
        dialogWith("DeleteBankCardDialog", R.id.close_btn).findViewById<View>(R.id.btn_sure).performClick()
        // Only the two add rows remain once the list reloads.
        idleUntil("list without the card") { rows(list) == listOf("+  添加银行卡", "+  添加电子钱包") }
        assertEquals(emptyList<Any>(), server.state.member("demo")!!.cards)
        // Exactly one delete request, so confirming does not send it twice.
        assertEquals(1, server.requests("/bank/delete").size)
    }

    @Test
    fun allowedWithdrawalTakesTheAmountFromTheWalletAndOpensTheWithdrawPage() {
        val demo = server.state.member("demo")!!
        val before = demo.gold
        // Withdraws 1000 from the main wallet to the first card with the password typed;
        // withdrawal returns once the form is confirmed.
        val main = withdrawal("1000", "1234")
        val check = dialogWith("TradeSuccessDialog", R.id.text_amount)
        // The check dialog's three amounts, where the third is the first minus the second: 1000 −
        // 10 = 990.
        assertEquals(listOf("1000", "10", "990"), listOf(R.id.text_amount, R.id.text_amount2, R.id.text_amount3).map { check.findViewById<TextView>(it).text.toString() })
        check.findViewById<View>(R.id.btn_sure).performClick()
        val result = materialDialog("payment result")
        // The wallet loses the whole 1000, not the 990; the delta absorbs rounding of the Double
        // gold.
        assertEquals(before - 1000, demo.gold, 0.001)
        // wallet common and type bank are what the page sends when nothing else is picked;
        // member_bank_id is the id of the member's first card.
        assertEquals(mapOf("wallet" to "common", "amount" to "1000", "withdrawal_pass" to "1234", "type" to "bank", "member_bank_id" to demo.cards[0].id.toString()),
            server.requests("/payment/withdrawal-payment")[0].form - listOf("code", "token"))
        result.getActionButton(WhichButton.POSITIVE).performClick()
        // The result dialog's positive button opens the web page at the app's withdraw URL, passed
        // as the fragment's url argument.
        assertEquals(app.getURL()!!.withdraw, page(main, "WebViewFragment").requireArguments().getString("url"))
        main.onBackPressed()   // the withdrawal page again, with no dialog of the last answers
        page(main, "WithdrawalFragment")
        // Dialogs holding R.id.loading are left out; any other dialog still showing would be left
        // over from the answers before going back.
        assertEquals(emptyList<Dialog>(), ShadowDialog.getShownDialogs().filter { it.isShowing && it.findViewById<View>(R.id.loading) == null })
        // Going back does not resend the payment.
        assertEquals(1, server.requests("/payment/withdrawal-payment").size)
    }

    @Test
    fun deniedWithdrawalShowsItsMessage() {
        // 99999 is more than the member's gold, so the server denies it.
        withdrawal("99999", "1234")
        val fail = dialogWith("TradeFailDialog", R.id.dialog_content, without = R.id.close_btn)
        // The message is the server's text, built with standin.money from the member's gold and
        // shown unchanged.
        assertEquals("Not enough balance: ${standin.money(server.state.member("demo")!!.gold)}", fail.findViewById<TextView>(R.id.dialog_content).text.toString())
        // The denial comes before the payment request, which is never sent.
        assertEquals(0, server.requests("/payment/withdrawal-payment").size)
    }

    @Test
    fun memberWithoutACardIsSentToBankCards() {
        // Logs in as a member who has no cards instead of using myTab's default login, so the My
        // tab is then picked by hand.
        val main = loginToMain("friend2", "friend1234")
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_my
        tap(main, R.id.withdrawal_textView)
        // The positive button of the no-card dialog leads to the card list.
        materialDialog("no card").getActionButton(WhichButton.POSITIVE).performClick()
        page(main, "BankCardFragment")
    }

    @Test
    fun ruleOpensFromMy() {
        val main = myTab()
        tap(main, R.id.withdraw_icon)
        page(main, "WithdrawRuleFragment")
    }

    @Test
    fun aNewCardOrEWalletKeepsTheFirstBankTheSpinnerShows() {
        val main = myTab()
        tap(main, R.id.manage_bank_view)
        tapRow(page(main, "BankCardFragment").requireView().findViewById(R.id.bank_card_recyclerview), "+  添加银行卡")
        // The spinner already shows this bank, so addCard leaves it alone and the form keeps the
        // bank shown first.
        addCard(main, "AddBankCardFragment", "ICBC", "6217 0012 3456 7890", R.id.add_bankcard_name to "Chen Demo")
        tapRow(page(main, "BankCardFragment").requireView().findViewById(R.id.bank_card_recyclerview), "+  添加电子钱包")
        // The same holds on the e-wallet page: its first bank is sent without the spinner being
        // opened.
        addCard(main, "AddDigitalBankFragment", "Alipay", "chen@example.com")
        // One create request per page, each carrying the id of that page's first bank.
        assertEquals(listOf("1", "11"), server.requests("/bank/create").map { it.form["bank_id"] })
    }

    @Test
    fun aMoveToTheMainWalletPickedUnderCommissionGoesWhenTheMainWalletIsPicked() {
        val demo = server.state.member("demo")!!
        // choose runs after the page has loaded and before the amount is typed.
        withdrawal("1000", "1234") { view ->
            tapWallet(view, "Commission wallet")
            // A row offered under the commission wallet is picked here, then left behind by
            // switching back to the main wallet.
            tapRow(view.findViewById(R.id.withdrawal_recyclerview), "取款到主钱包")
            tapWallet(view, "Main wallet")
        }
        dialogWith("TradeSuccessDialog", R.id.text_amount).findViewById<View>(R.id.btn_sure).performClick()
        materialDialog("payment result")
        // Nothing of the commission choice remains: the request names the main wallet, a bank
        // withdrawal and the first card.
        assertEquals(mapOf("wallet" to "common", "type" to "bank", "member_bank_id" to demo.cards[0].id.toString()),
            server.requests("/payment/withdrawal-payment").single().form.filterKeys { it in listOf("wallet", "type", "member_bank_id") })
    }

    @Test
    fun cardAndWithdrawalPagesShowGatewayPagesAndNoAnswerAsErrorsAndStayUsable() {
        // Any route handed this function answers every request with 502 and an HTML page.
        val gateway = { _: standin.Req -> Answer(502, "text/html; charset=utf-8", "<html>Bad Gateway</html>".toByteArray()) }
        val main = myTab()
        tap(main, R.id.manage_bank_view)
        tapRow(page(main, "BankCardFragment").requireView().findViewById(R.id.bank_card_recyclerview), "+  添加银行卡")
        // From here on only card creation fails; the add page opened above still loads its banks.
        server.post("/bank/create", gateway)
        val add = page(main, "AddBankCardFragment").requireView()
        idleUntil("banks") { add.findViewById<MaterialSpinner>(R.id.spinner).getItems<String>()?.isNotEmpty() == true }
        add.findViewById<EditTextCustomView>(R.id.add_bankcard_number).editText.setText("6217 0012 3456 7890")
        add.findViewById<EditTextCustomView>(R.id.add_bankcard_name).editText.setText("Chen Demo")
        add.findViewById<View>(R.id.btn_sure).performClick()
        // The failed create shows the error dialog, which is closed before moving on.
        failDialog("the card's gateway error").dismiss()
        server.post("/bank", gateway)
        main.onBackPressed()   // the card list, reloaded
        // The reload now hits the failing /bank route.
        failDialog("the card list's gateway error").dismiss()
        main.onBackPressed()
        // The withdrawal page's card request fails the same way, so its first dialog is that
        // error.
        tap(main, R.id.withdrawal_textView)
        materialDialog("the withdrawal cards' gateway error").dismiss()
        val view = page(main, "WithdrawalFragment").requireView()
        tapWallet(view, "Commission wallet")   // before any card row
        view.findViewById<View>(R.id.withdrawal_all).performClick()
        // The expected amount is the commission truncated to a whole number and capped at 50000;
        // for example, 62000.5 gives "50000" and 1234.9 gives "1234".
        val commission = server.state.member("demo")!!.commissionGold.toInt().coerceAtMost(50000).toString()
        assertEquals(commission, view.findViewById<android.widget.EditText>(R.id.withdrawal_edit_amount).text.toString())
        // Now the wallet request fails too, so the reopened page has no wallet list.
        server.post("/payment/withdrawal-wallet", gateway)
        main.onBackPressed()
        tap(main, R.id.withdrawal_textView)
        materialDialog("the wallets' gateway error").dismiss()
        val again = page(main, "WithdrawalFragment").requireView()
        again.findViewById<View>(R.id.withdrawal_all).performClick()   // no wallet to take the amount from
        assertEquals("", again.findViewById<android.widget.EditText>(R.id.withdrawal_edit_amount).text.toString())
        // After shutdown, the next request gets no answer at all, the last kind of failure
        // checked.
        server.shutdown()
        again.findViewById<View>(R.id.btn_sure).performClick()
        materialDialog("the check's no-answer error")
        // The loading dialog shown for the check must be gone after the failure.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && it.findViewById<View>(R.id.loading) != null })
    }

    /**
     * The error dialog is told apart by having R.id.dialog_content without R.id.close_btn, which
     * the delete dialog has.
     */
    private fun failDialog(what: String) = dialogWith(what, R.id.dialog_content, without = R.id.close_btn)

    private fun tapWallet(view: View, name: String) {
        val wallets = view.findViewById<RecyclerView>(R.id.wallet_recycler_view)
        // Matches by the wallet's name in R.id.withdrawal_main_textview, among the children the
        // RecyclerView has laid out.
        fun row() = (0 until wallets.childCount).map { wallets.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.withdrawal_main_textview).text == name }
        idleUntil("wallet $name") { row() != null }
        // row() is called again after the wait rather than keeping a view found earlier.
        row()!!.findViewById<View>(R.id.withdrawal_main_layout).performClick()
    }

    /** From My to the withdrawal page of the main wallet and ICBC card, [choose] done, the amount and password typed, confirmed. */
    private fun withdrawal(amount: String, password: String, choose: (View) -> Unit = {}): MainActivity {
        val main = myTab()
        tap(main, R.id.withdrawal_textView)
        val view = page(main, "WithdrawalFragment").requireView()
        val limit = view.findViewById<TextView>(R.id.withdrawal_limited)
        // Waits until the limit text is filled and the list holds exactly the first card and the
        // manage row, so wallets and cards have both loaded.
        idleUntil("wallets and cards") { limit.text.isNotEmpty() && rows(view.findViewById(R.id.withdrawal_recyclerview)) == listOf("ICBC", "+  管理银行卡") }
        choose(view)
        view.findViewById<android.widget.EditText>(R.id.withdrawal_edit_amount).setText(amount)
        view.findViewById<EditTextCustomView>(R.id.withdrawal_edittext_password).editText.setText(password)
        view.findViewById<View>(R.id.btn_sure).performClick()
        return main
    }

    private fun addCard(main: MainActivity, fragment: String, bank: String, number: String, vararg fields: Pair<Int, String>) {
        val view = page(main, fragment).requireView()
        val spinner = view.findViewById<MaterialSpinner>(R.id.spinner)
        // Waits until the server's banks, including this one, are in the spinner.
        idleUntil("banks") { spinner.getItems<String>()?.contains(bank) == true }
        if (spinner.text.toString() != bank) {   // the bank shown is kept as it is
            spinner.performClick()
            val popup = spinner.popupWindow.contentView as ListView
            idleUntil("popup") { popup.adapter != null }
            // Selects the popup entry at the position whose item text equals the bank.
            popup.performItemClick(null, (0 until popup.adapter.count).first { popup.adapter.getItem(it).toString() == bank }, 0)
        }
        view.findViewById<EditTextCustomView>(R.id.add_bankcard_number).editText.setText(number)
        // Each pair is a field's view id and the text typed into it, after the number.
        fields.forEach { (id, text) -> view.findViewById<EditTextCustomView>(id).editText.setText(text) }
        view.findViewById<View>(R.id.btn_sure).performClick()
        // Creating a card answers with a message dialog, whose positive button is pressed before
        // returning.
        val dialog = materialDialog("the stand-in's message")
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
    }
}

// Helpers shared by the My pages' tests.

/** Logs in and opens the my tab. */
fun AppTest.myTab(): MainActivity {
    // Uses loginToMain's default login; tests that need another member log in themselves.
    val main = loginToMain()
    main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_my
    // Returns only once MyFragment is shown.
    page(main, "MyFragment")
    return main
}

/** The fragment shown in the NavHostFragment, once it is [name] when given. */
fun AppTest.page(main: MainActivity, name: String? = null): Fragment {
    // host gives the NavHostFragment, whose child fragment manager holds the shown page.
    val host = host(main)
    var f: Fragment? = null
    idleUntil("page $name") {
        // Read again on each pass, since the primary navigation fragment changes as pages are
        // replaced.
        f = host.childFragmentManager.primaryNavigationFragment
        // A page counts only once its view exists; with no name, any such page is returned.
        f?.view != null && (name == null || f!!.javaClass.simpleName == name)
    }
    return f!!
}

fun AppTest.tap(main: MainActivity, id: Int) {
    // Waits for the view in whatever page is shown, then looks up both the page and the view again
    // before clicking.
    idleUntil("view $id") { page(main).view?.findViewById<View>(id) != null }
    page(main).requireView().findViewById<View>(id).performClick()
}

/** The texts of a list of item_withdeawal_type rows as they show (bank name or the add label). */
fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }.map { row ->
    listOf(R.id.withdrawal_bank, R.id.withdrawal_addition).map { row.findViewById<TextView>(it) }.first { it.visibility == View.VISIBLE }.text.toString()
}

fun AppTest.tapRow(list: RecyclerView, text: String) {
    // The index in rows matches the child index because rows maps the children in order; with
    // equal texts, the first row is tapped.
    idleUntil("row $text") { text in rows(list) }
    list.getChildAt(rows(list).indexOf(text)).performClick()
}

/** The last dialog shown and still showing that passes [test] (the loading dialog comes and goes meanwhile). */
fun AppTest.shownDialog(what: String, test: (Dialog) -> Boolean): Dialog {
    var dialog: Dialog? = null
    // lastOrNull takes the newest match, and isShowing drops dialogs already dismissed.
    idleUntil(what) { dialog = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && test(it) }; dialog != null }
    return dialog!!
}

/**
 * With the default without of 0, no view is found for it, since no view carries id 0, so only id
 * decides.
 */
fun AppTest.dialogWith(what: String, id: Int, without: Int = 0) = shownDialog(what) { it.findViewById<View>(id) != null && it.findViewById<View>(without) == null }

/**
 * The cast holds because shownDialog accepted only a MaterialDialog.
 */
fun AppTest.materialDialog(what: String) = shownDialog(what) { it is MaterialDialog } as MaterialDialog
