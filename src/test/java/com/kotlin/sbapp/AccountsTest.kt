/*
 * Drives the account screens end to end. Each test types into EditTextCustomView fields and taps
 * buttons, then checks the next screen the app opens and the requests the test server recorded.
 * The helpers build on each other: open turns the intent an activity started into the next ready
 * activity, loginFromStart reaches LoginActivity through the full start, and resetFromStart logs
 * in as the reset member to reach the forced reset. Requests are answered on other threads, so
 * every wait goes through idleUntil.
 */
package com.kotlin.sbapp

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.kotlin.sbapp.activity.ForgetPasswordActivity
import com.kotlin.sbapp.activity.LoginActivity
import com.kotlin.sbapp.activity.MainActivity
import com.kotlin.sbapp.activity.RegisterActivity
import com.kotlin.sbapp.activity.ResetPasswordActivity
import com.kotlin.sbapp.activity.WebViewActivity
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.customview.EditTextCustomView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.Answer

/** Jobs 2-5: log in (username, phone, remember me, field errors, terms), register, forgotten password, forced reset. */
class AccountsTest : AppTest() {

    /**
     * field reaches the custom field, and type replaces the whole text of its inner EditText.
     */
    private fun Activity.field(id: Int) = findViewById<EditTextCustomView>(id)
    private fun Activity.type(id: Int, text: String) = field(id).editText.setText(text)
    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()
    /**
     * Null when no dialog has been shown yet or the latest one has no dialog_content view.
     */
    private fun dialogText() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.dialog_content)?.text?.toString()

    /** The screen [from] opened, built from its intent. */
    private fun <T : Activity> open(from: Activity, type: Class<T>): T {
        val next = nextStarted(from)
        // Checking the class name first makes a wrong navigation fail here, naming the class,
        // rather than later on a missing view.
        assertEquals(type.name, next.component?.className)
        // setup runs create, start and resume, so the returned screen can be tapped right away.
        return Robolectric.buildActivity(type, next).setup().get()
    }

    /** The text of the error dialog that [action] leads to. */
    private fun errorDialogAfter(action: () -> Unit): String {
        // Keeping the earlier dialog and comparing by identity lets the wait tell a new dialog
        // from one already on screen.
        val before = ShadowDialog.getLatestDialog()
        action()
        idleUntil("an error dialog") { ShadowDialog.getLatestDialog() !== before && dialogText() != null }
        return dialogText()!!
    }

    /**
     * Going through the full start gives LoginActivity the state the launch sets up, such as the
     * page URLs.
     */
    private fun loginFromStart(): LoginActivity = launchToMain().let { it.tap(R.id.login_textView); open(it, LoginActivity::class.java) }

    /** The forced reset that logging in as reset leads to. */
    private fun resetFromStart(): ResetPasswordActivity = loginFromStart().let {
        it.type(R.id.custom_edit_username, "reset")
        it.type(R.id.custom_edit_password, "reset1234")
        it.tap(R.id.btn_login)
        open(it, ResetPasswordActivity::class.java)
    }

    /**
     * Also waits for a /user/gold request, so the balance request has gone out before the test
     * goes on.
     */
    private fun showsMember(main: MainActivity, nickname: String) = idleUntil("the toolbar to show $nickname") {
        main.findViewById<TextView>(R.id.toolbar_id).text.toString() == nickname && server.requests("/user/gold").isNotEmpty()
    }

    @Test
    fun usernameLoginWithRememberMeEndsInMainAndPrefillsTheNextLogin() {
        val login = loginFromStart()
        // Remember me starts checked: the checkbox background was created from the on drawable.
        assertEquals(R.drawable.checkbox_on, shadowOf(login.findViewById<View>(R.id.checkbox).background).createdFromResId)
        // The first tap has both fields empty and the second has only a username; the check below
        // shows that neither sent a login.
        login.tap(R.id.btn_login)
        login.type(R.id.custom_edit_username, "demo")
        login.tap(R.id.btn_login)
        assertTrue("empty password sends nothing", server.requests("/user/login-app").isEmpty())
        login.type(R.id.custom_edit_password, "demo1234")
        // Counting the requests before the tap limits the check below to this login's requests,
        // and their order must be login, then the member, then the page URL request.
        val before = server.received.size
        login.tap(R.id.btn_login)
        val main = open(login, MainActivity::class.java)
        val chain = listOf("/user/login-app", "/user/me", "/common/get-webview-page-url")
        assertEquals(chain, server.received.drop(before).map { it.path }.filter { it in chain })
        showsMember(main, "Demo")
        idleUntil("the balance") { main.findViewById<TextView>(R.id.toolbar_amount).text.toString() == main.formatString(server.state.member("demo")!!.gold) }
        // The password kept in BaseApp after the login is not the typed text.
        assertNotEquals("demo1234", BaseApp.userPassword)

        // A fresh LoginActivity comes prefilled with both fields because remember me was on.
        val again = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertEquals("demo", again.field(R.id.custom_edit_username).editText.text.toString())
        assertEquals("demo1234", again.field(R.id.custom_edit_password).editText.text.toString())
        // Turning remember me off and logging in again clears what was kept, so a third
        // LoginActivity starts empty and BaseApp.userPassword is cleared.
        again.tap(R.id.checkbox)
        assertEquals(R.drawable.checkbox_off, shadowOf(again.findViewById<View>(R.id.checkbox).background).createdFromResId)
        again.tap(R.id.btn_login)
        open(again, MainActivity::class.java)
        val third = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertEquals("", third.field(R.id.custom_edit_username).editText.text.toString())
        assertEquals("", BaseApp.userPassword)
    }

    @Test
    fun phoneLoginWithTheTaiwanPrefix() {
        val login = loginFromStart()
        // Switching the login method turns the username field into a phone field with a country
        // picker.
        login.tap(R.id.btn_change_login_method)
        val phone = login.field(R.id.custom_edit_username)
        assertEquals(View.VISIBLE, phone.countryGroupView.visibility)
        phone.countryIcon.performClick()
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.choose_country_layout).visibility)
        login.tap(R.id.taiwan_icon)
        // With Taiwan picked, the typed 912345678 is sent as +886912345678 in the login form.
        login.type(R.id.custom_edit_username, "912345678")
        login.type(R.id.custom_edit_password, "demo1234")
        login.tap(R.id.btn_login)
        showsMember(open(login, MainActivity::class.java), "Demo")
        assertEquals("+886912345678", server.requests("/user/login-app").single().form["username"])
    }

    @Test
    fun fieldErrorsFromThe406ShowUnderTheirFieldsAndTermsShowWhenEnabled() {
        // With enableShowTerms set to 1, LoginActivity shows the server's terms message in a
        // dialog as it opens.
        server.state.enableShowTerms = 1
        val login = loginFromStart()
        assertEquals(server.state.termsMessage, ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.notify_content).text.toString())
        login.type(R.id.custom_edit_username, "nobody")
        login.type(R.id.custom_edit_password, "wrong-one")
        // An unknown username gets a 406 with per-field messages; only the username field shows
        // its message, and the password error stays empty.
        login.tap(R.id.btn_login)
        idleUntil("the username error") { login.field(R.id.custom_edit_username).errorTextView.text.toString() == "Account does not exist" }
        assertEquals("", login.field(R.id.custom_edit_password).errorTextView.text.toString())
        // Now the username exists, so the same wrong password brings the password field's error
        // instead.
        login.type(R.id.custom_edit_username, "demo")
        login.tap(R.id.btn_login)
        idleUntil("the password error") { login.field(R.id.custom_edit_password).errorTextView.text.toString() == "Wrong password" }
    }

    @Test
    fun registerWithAPhoneCodeThenLogInWithTheNewAccount() {
        val main = launchToMain()
        main.tap(R.id.register_textView)
        val register = open(main, RegisterActivity::class.java)
        // Creating with every field empty shows register_no_username first.
        register.tap(R.id.btn_create_account)
        assertEquals(register.getString(R.string.register_no_username), dialogText())
        register.type(R.id.custom_edit_username, "newbie01")
        register.type(R.id.custom_edit_password, "secret88")
        register.type(R.id.custom_edit_confirm_password, "secret88")
        register.type(R.id.custom_edit_phonenumber, "+886955000111")
        // The code goes to the typed phone, and the test reads the code the server recorded for
        // that number.
        register.field(R.id.custom_edit_phone_verifycode).sendVerifyCode.performClick()
        idleUntil("the code") { server.codes["+886955000111"] != null }
        register.type(R.id.custom_edit_phone_verifycode, server.codes["+886955000111"]!!)
        register.tap(R.id.btn_create_account)
        val login = open(register, LoginActivity::class.java)
        // The phone is sent in the register form as typed, prefix included.
        assertEquals("+886955000111", server.requests("/user/register").single().form["phone"])
        login.type(R.id.custom_edit_username, "newbie01")
        login.type(R.id.custom_edit_password, "secret88")
        login.tap(R.id.btn_login)
        // The new account's toolbar shows its username, since no other nickname was given.
        showsMember(open(login, MainActivity::class.java), "newbie01")
    }

    @Test
    fun forgottenPasswordSendsTheCodeWithThePrefixAndItsMessageClosesTheScreen() {
        val login = loginFromStart()
        login.tap(R.id.forget_password)
        val forget = open(login, ForgetPasswordActivity::class.java)
        // Here the username field takes the phone with its country picker, and the password field
        // is the one that sends and holds the code.
        forget.field(R.id.custom_edit_username).countryIcon.performClick()
        forget.tap(R.id.taiwan_icon)
        forget.type(R.id.custom_edit_username, "912345678")
        forget.field(R.id.custom_edit_password).sendVerifyCode.performClick()
        idleUntil("the code") { server.codes["+886912345678"] != null }
        forget.type(R.id.custom_edit_password, server.codes["+886912345678"]!!)
        forget.tap(R.id.btn_sure)
        // The message names the prefixed number, and its confirm button finishes
        // ForgetPasswordActivity.
        idleUntil("the message") { dialogText()?.startsWith("A temporary password has been sent to +886912345678") == true }
        assertEquals("+886912345678", server.requests("/user/forget-password").single().form["phone"])
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_sure).performClick()
        assertTrue(forget.isFinishing)
    }

    @Test
    fun forcedResetLeadsThroughANewPasswordToMain() {
        val reset = resetFromStart()
        // Both fields get the same new value, and afterwards the server holds it as the reset
        // member's password.
        reset.type(R.id.custom_edit_username, "fresh888")
        reset.type(R.id.custom_edit_password, "fresh888")
        reset.tap(R.id.btn_sure)
        val main = open(reset, MainActivity::class.java)
        showsMember(main, "Reset")
        assertEquals("fresh888", server.state.member("reset")!!.password)
        // Selecting the my tab shows MyFragment, whose nickname must match the toolbar's.
        main.binding.navView.selectedItemId = R.id.navigation_my
        assertEquals("Reset", page(main, "MyFragment").requireView().findViewById<TextView>(R.id.nickname).text.toString())
    }

    @Test
    fun partnerIconOpensThePartnerPageAndTheBrandImageEntersAsAGuest() {
        val login = loginFromStart()
        // The partner icon starts WebViewActivity with the partner URL from the page URLs fetched
        // during the start.
        login.tap(R.id.include_partner_icon)
        val web = nextStarted(login)
        assertEquals(WebViewActivity::class.java.name, web.component?.className)
        assertEquals(app.getURL()!!.partner, web.getStringExtra("url"))
        // The brand image on a second LoginActivity opens MainActivity as a guest: no login
        // request is sent, and the toolbar keeps its login group.
        val other = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        other.tap(R.id.brand_image)
        val main = open(other, MainActivity::class.java)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.toolbar_login_group).visibility)
        assertTrue(server.requests("/user/login-app").isEmpty())
    }

    @Test
    fun aGatewayPageOrNoAnswerShowsAnErrorDialogOnLoginAndOnTheForcedReset() {
        val reset = resetFromStart()
        // A 502 with an HTML body answers like a gateway instead of with the JSON the app reads;
        // both login and reset get it, and each dialog must mention the code.
        val gateway = Answer(502, "text/html; charset=utf-8", "<html>Bad Gateway</html>".toByteArray())
        server.post("/user/login-app") { gateway }
        server.post("/user/reset-password") { gateway }
        val again = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        again.type(R.id.custom_edit_username, "demo")
        again.type(R.id.custom_edit_password, "demo1234")
        assertTrue(errorDialogAfter { again.tap(R.id.btn_login) }.contains("502"))
        assertTrue(errorDialogAfter { reset.tap(R.id.btn_sure) }.contains("502"))
        // After shutdown nothing answers at all, yet both taps must still end in a dialog, and the
        // loading dialog must be closed.
        server.shutdown()
        errorDialogAfter { again.tap(R.id.btn_login) }
        assertFalse(again.loadingDialog.isShowing)
        errorDialogAfter { reset.tap(R.id.btn_sure) }
    }

    @Test
    fun aNewLoginPasswordIsSentOnlyOnceItsConfirmationMatches() {
        // launchToMain runs first so the page URLs are loaded; the MainActivity it returns is not
        // used further.
        launchToMain()
        val main = loginToMain()
        main.binding.navView.selectedItemId = R.id.navigation_my
        tap(main, R.id.imageView10)
        page(main, "MyDataOverViewFragment").requireView().findViewById<View>(R.id.custom_loginpassword).findViewById<View>(R.id.setting_btn).performClick()
        val dialog = dialogWith("PersonalInfoDialog", R.id.edit_enter_second)
        dialog.findViewById<EditText>(R.id.edit_enter_first).setText("newpass88")
        dialog.findViewById<EditText>(R.id.edit_enter_second).setText("newpass99")
        // Different entries keep the dialog open and send nothing; the final check shows that the
        // only /user/update came from the matching second try.
        dialog.findViewById<View>(R.id.btn_sure).performClick()
        assertTrue(dialog.isShowing)
        dialog.findViewById<EditText>(R.id.edit_enter_second).setText("newpass88")
        dialog.findViewById<View>(R.id.btn_sure).performClick()
        idleUntil("the new password") { server.state.member("demo")!!.password == "newpass88" }
        assertEquals(listOf("newpass88"), server.requests("/user/update").map { it.form["confirmPassword"] })
    }
}
