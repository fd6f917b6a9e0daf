/*
 * Robolectric tests of `MainActivity`'s shell: the bottom tabs, the drawer entries, the toolbar's
 * member and balance, and the `WebViewFragment` pages they open, including its JavaScript bridge.
 * Guests are expected to be sent to `LoginActivity`, while members get a `WebViewFragment` page
 * whose URL comes from `app`'s URLs or brand data. `tap` clicks a bottom-navigation item by its
 * menu id, and `webView` waits for the `WebViewFragment` and returns its web view. The toolbar
 * test changes `server.state` between requests, so the balance it expects changes with it.
 */
package com.kotlin.sbapp

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.view.menu.MenuView
import androidx.core.view.children
import com.kotlin.sbapp.activity.LoginActivity
import com.kotlin.sbapp.activity.MainActivity
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.web.WebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Jobs 6 and 7: MainActivity's tabs, drawer and toolbar, and WebViewFragment with its JavaScript bridge. */
class MainShellTest : AppTest() {


    /**
     * The bottom navigation's first child holds one item view per menu entry; the view whose menu
     * item has id `item` is clicked.
     */
    private fun tap(main: MainActivity, item: Int) = (main.binding.navView.getChildAt(0) as ViewGroup).children
        .first { (it as MenuView.ItemView).itemData.itemId == item }.performClick()

    /** The web view of the WebViewFragment [main] shows, once it shows one. */
    private fun webView(main: MainActivity): WebView {
        // Waits until a `WebViewFragment` in the host has created its view; the fragment alone is
        // not enough, since the web view lives in that view.
        idleUntil("WebViewFragment") { host(main).childFragmentManager.fragments.any { it is WebViewFragment && it.view != null } }
        assertEquals(R.id.webViewFragment, host(main).navController.currentDestination!!.id)
        return host(main).childFragmentManager.fragments.first { it is WebViewFragment }.requireView().findViewById(R.id.webView)
    }

    /**
     * Class name of the next activity `main` started, which is taken off Robolectric's queue.
     */
    private fun opened(main: MainActivity) = nextStarted(main).component!!.className

    @Test
    fun guestTappingBonusGetsLoginActivity() {
        val main = launchToMain()
        tap(main, R.id.navigation_bonus)
        assertEquals(LoginActivity::class.java.name, opened(main))
    }

    @Test
    fun memberTappingBonusGetsWebViewFragmentOnTheTaskPage() {
        launchToMain()
        // `loginToMain` supplies the `MainActivity` the test checks, after the guest launch.
        val main = loginToMain()
        tap(main, R.id.navigation_bonus)
        assertEquals(app.getURL()!!.task, shadowOf(webView(main)).lastLoadedUrl)
        // Members' web pages must refuse mixed HTTP content.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView(main).settings.mixedContentMode)
        // Exactly one bottom item is checked after the tap: bonus.
        assertEquals(listOf(R.id.navigation_bonus), main.binding.navView.menu.children.filter { it.isChecked }.map { it.itemId }.toList())
    }

    @Test
    fun drawerNewDiscountOpensTheEventPageForAGuestAndServiceAsksToLogIn() {
        val main = launchToMain()
        main.binding.navNewDiscount.performClick()
        // The drawer's new-discount entry opens the event page even for a guest, while the service
        // entry asks a guest to log in.
        assertEquals(app.getURL()!!.event, shadowOf(webView(main)).lastLoadedUrl)
        main.binding.navService.performClick()
        assertEquals(LoginActivity::class.java.name, opened(main))
    }

    @Test
    fun toolbarShowsTheMemberAndTappingTheAmountRefreshesTheBalance() {
        val demo = server.state.members.first { it.username == "demo" }
        // The balance is set before login, so the first gold request returns it; 12345.678 is
        // expected to show as "12,345.68".
        demo.gold = 12345.678
        launchToMain()
        val main = loginToMain()
        main.binding.apply {
            assertEquals(View.VISIBLE, toolbarGroup.visibility)
            assertEquals(View.GONE, toolbarLoginGroup.visibility)
            assertEquals("Demo", toolbarId.text.toString())
            idleUntil("the balance") { toolbarAmount.text.toString() == "12,345.68" }   // the stand-in sends "12345.68"
            demo.gold = 19.99
            // While the refresh runs, the amount shows "---" in colour #00CAA1; it turns white
            // again once the new figure arrives.
            toolbarAmount.performClick()
            assertEquals("---", toolbarAmount.text.toString())
            assertEquals(Color.parseColor("#00CAA1"), toolbarAmount.currentTextColor)
            // The count taken before the refresh lets the wait tell the new gold request from
            // earlier ones.
            val golds = server.requests("/user/gold").size
            idleUntil("the refreshed balance") { server.requests("/user/gold").size > golds && toolbarAmount.text.toString() != "---" }
            assertEquals("19.99", toolbarAmount.text.toString())
            assertEquals(Color.WHITE, toolbarAmount.currentTextColor)
            // The refresh request sends the member's current token as its `token` form field.
            assertEquals(BaseApp.mToken, server.requests("/user/gold").last().form["token"])
        }
    }

    @Test
    fun bridgeOpenLoginAndChatCloseThroughTheInterfaceOnTheWebView() {
        launchToMain()
        val main = loginToMain()
        tap(main, R.id.navigation_chat)
        val web = webView(main)
        // The chat page's URL is the brand's websocket chat URL followed by "&token=" and the
        // member's token.
        assertEquals(app.brandData!!.urlInfo.websocketChatUrl + "&token=" + BaseApp.mToken, shadowOf(web).lastLoadedUrl)
        val bridge = shadowOf(web).getJavascriptInterface("JSInterface") as WebViewFragment.JSBridge
        // Both bridge methods are called directly on the registered `JSInterface`: `openLogin`
        // starts `LoginActivity`, and `chatClose` navigates back to home and checks its tab.
        bridge.openLogin()
        assertEquals(LoginActivity::class.java.name, opened(main))
        bridge.chatClose()
        idleUntil("home") { host(main).navController.currentDestination!!.id == R.id.navigation_home }
        assertTrue(main.binding.navView.menu.findItem(R.id.navigation_home).isChecked)
    }

    @Test
    fun an401FromTheStandInLeadsToLoginActivity() {
        launchToMain()
        val main = loginToMain()
        server.state.tokens.clear()   // the member's token expires
        tap(main, R.id.navigation_deposite)
        assertEquals(LoginActivity::class.java.name, opened(main))
        // After the 401, `MainActivity` is both finishing and starting `LoginActivity`.
        assertTrue(main.isFinishing)
    }
}
