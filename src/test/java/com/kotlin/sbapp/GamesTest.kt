/*
 * Robolectric tests of the home page and its game flows, run against the test server `server`.
 * They cover the marquee, the live web view and its JavaScript bridge, the category tabs and
 * provider lists, the game mall, game launches, failing requests, and leaving a game. Most tests
 * call `providers` first, which selects a tab and returns that page's list. They then call `tap`
 * on one of its rows and, when a launch is expected, `gamePage`, which collects the
 * `GameWebViewActivity` intent that `MainActivity` started for a result. State is checked both in
 * the UI and in `server.state` or `server.requests`, since each launch, session and leave is
 * recorded there.
 */
package com.kotlin.sbapp

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.kotlin.sbapp.activity.GameWebViewActivity
import com.kotlin.sbapp.activity.LoginActivity
import com.kotlin.sbapp.activity.MainActivity
import com.kotlin.sbapp.model.localData.HomeTabType
import com.kotlin.sbapp.ui.home.GameDetailFragment
import com.kotlin.sbapp.ui.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.Answer

class GamesTest : AppTest() {

    /**
     * The nav controller of the activity's navigation host, used to read which destination is
     * current.
     */
    private fun nav(main: MainActivity) =
        host(main).navController

    /**
     * The host's newest child fragment is taken to be the destination on screen; the tests cast it
     * to `HomeFragment` or read its view.
     */
    private fun current(main: MainActivity) =
        host(main).childFragmentManager.fragments.last()

    /** The providers list of the home page's category [category], once its tab is selected. */
    private fun providers(main: MainActivity, category: Int): RecyclerView {
        val tabs = main.findViewById<TabLayout>(R.id.home_tab_layout)
        // Waits until all seven tabs exist, so `getTabAt(category)` below does not return null for
        // an index that has not been added yet.
        idleUntil("the category tabs") { tabs.tabCount == 7 }
        tabs.getTabAt(category)!!.select()
        var list: RecyclerView? = null
        idleUntil("the providers of category $category") {
            // Only a resumed `GameDetailFragment` is taken, so a page that exists but is not the
            // one shown is skipped.
            val page = (current(main) as HomeFragment).childFragmentManager.fragments.filterIsInstance<GameDetailFragment>()
                .firstOrNull { it.isResumed }
            list = page?.view?.findViewById(R.id.game_detail_recyclerView)
            (list?.childCount ?: 0) > 0
        }
        // Not null here, because the wait above only ends once a list with at least one child has
        // been found.
        return list!!
    }

    /**
     * Clicks the view `id` inside the row at adapter `position`, after waiting until the adapter
     * holds that many items.
     */
    private fun tap(list: RecyclerView, position: Int, id: Int) {
        idleUntil("the list's items") { (list.adapter?.itemCount ?: 0) > position }
        // `findViewHolderForAdapterPosition` only returns holders the layout has bound, so the
        // list is measured 1080 wide exactly (and at most 4000 tall) and then laid out before the
        // lookup.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id).performClick()
    }

    /**
     * Text of the newest dialog, or null when there is no dialog, it is not showing, or it has no
     * `dialog_content` view.
     */
    private fun dialogText() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.dialog_content)?.text?.toString()

    /** The game page MainActivity starts for a result, which must be request code 3. */
    private fun gamePage(main: MainActivity): Intent {
        var started: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        idleUntil("the game page") {
            // Each call takes the next started-for-result intent off the queue, so intents for
            // other activities are passed over until the game page's intent turns up.
            started = shadowOf(main).nextStartedActivityForResult
            started?.intent?.component?.className == GameWebViewActivity::class.java.name
        }
        assertEquals(3, started!!.requestCode)
        return started!!.intent
    }

    @Test
    fun homeShowsTheMarqueeAndLoadsTheLivePageWhoseBridgeSetsItsRatio() {
        val main = launchToMain()
        val marquee = main.findViewById<TextView>(R.id.home_marqueeView)
        idleUntil("the marquee") { marquee.text.isNotEmpty() }
        // The marquee joins the first three notices, each followed by five spaces; for notices
        // "a", "b", "c", "d" it shows "a     b     c     ".
        assertEquals(server.state.notices.take(3).joinToString("") { "$it     " }, marquee.text.toString())
        val web = (current(main) as HomeFragment).mWebView
        idleUntil("the live page") { shadowOf(web).lastLoadedUrl != null }
        assertEquals(server.url("page/live"), shadowOf(web).lastLoadedUrl)
        (shadowOf(web).getJavascriptInterface("JSInterface") as HomeFragment.JSBridge).setLiveHeight(3, 4)
        val live = main.findViewById<View>(R.id.home_webview)
        idleUntil("the live ratio") { (live.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio == "H,4:3" }
        // The partner icon navigates away from home, and leaving home must destroy the live web
        // view along with its view.
        main.findViewById<View>(R.id.include_partner_icon).performClick()
        assertEquals(R.id.webViewFragment, nav(main).currentDestination!!.id)
        idleUntil("the home view's live page to be destroyed with it") { shadowOf(web).wasDestroyCalled() }
    }

    @Test
    fun categoryTabsShowTheMenusCategoriesAndACategorysProvidersAndAGuestIsSentToLogin() {
        val main = launchToMain()
        // Tab 3 is used both as the tab index and as the `categoryId` counted below, so the list
        // must show exactly that category's providers.
        val list = providers(main, 3)
        val tabs = main.findViewById<TabLayout>(R.id.home_tab_layout)
        assertEquals(HomeTabType.values().map { it.gameName },
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.home_tab_text).text.toString() })
        assertEquals(server.state.providers.count { it.categoryId == 3 }, list.adapter!!.itemCount)
        tap(list, 0, R.id.game_list_layout)
        // A guest's tap opens `LoginActivity`, and no launch request reaches the server.
        assertEquals(LoginActivity::class.java.name, nextStarted(main).component!!.className)
        assertEquals(listOf<String>(), server.requests("/game/launch").map { it.path })
    }

    @Test
    fun aSingleGameProviderOpensTheGamePageOnTheLaunchedUrl() {
        val main = loginToMain()
        tap(providers(main, 0), 0, R.id.game_list_layout)
        val intent = gamePage(main)
        // Exactly one session exists after the tap, so the launch ran once, and its id forms the
        // expected play URL.
        val session = server.state.sessions.single()
        assertEquals("Saibo Sports", session.game.name)
        assertEquals(server.url("play/${session.id}"), intent.getStringExtra("url"))
        // The game activity is built from the very intent `MainActivity` sent, to check that it
        // loads the `url` extra it was given.
        val game = Robolectric.buildActivity(GameWebViewActivity::class.java, intent).setup().get()
        assertEquals(server.url("play/${session.id}"), shadowOf(game.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun theGameMallListsAProvidersGamesAndLaunchesTheTappedOne() {
        val main = loginToMain()
        tap(providers(main, 3), 0, R.id.game_list_layout)
        // The server's games for this provider, in its order; index 2 below must match the mall's
        // third row.
        val games = server.state.games.filter { it.provider.name == "Spin Studio" }
        idleUntil("the game mall") { nav(main).currentDestination?.id == R.id.gameMallFragment && current(main).view != null }
        val list = current(main).requireView().findViewById<RecyclerView>(R.id.game_mall_recyclerview)
        // The wait ends only once the mall lists every game the server holds for the provider.
        idleUntil("the games") { list.adapter?.itemCount == games.size }
        tap(list, 2, R.id.layoutGameMallList)
        val intent = gamePage(main)
        assertEquals(games[2].id.toString(), intent.getStringExtra("game_id"))
        // The session opened for the tapped game supplies the URL that the intent must carry.
        assertEquals(server.url("play/${server.state.sessions.single { it.game == games[2] }.id}"), intent.getStringExtra("url"))
    }

    @Test
    fun failedRequestsOfHomeAndGamesCrashNothingAndALaunchThatFailsStopsTheLoaderWithADialog() {
        // Exceptions that reach the default handler, from any thread, are collected here. The list
        // is copy-on-write because background threads may add to it while the test thread reads
        // it.
        val escaped = java.util.concurrent.CopyOnWriteArrayList<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> escaped += e }
        try {
            val main = loginToMain()
            // The list is fetched while the server still answers normally, before the routes below
            // are made to fail.
            val single = providers(main, 0)
            val gateway = Answer(502, "text/html; charset=utf-8", "<html>Bad Gateway</html>".toByteArray())
            // From here on, each of these paths answers with a 502 HTML page instead of data.
            listOf("/brand", "/game/menu-info", "/brand/marquee", "/game/launch").forEach { server.post(it) { gateway } }
            tap(single, 0, R.id.game_list_layout)
            // The launch has failed once the loader is hidden and the newest dialog's text starts
            // with "HTTP 502".
            idleUntil("the launch's error") { !main.loadingDialog.isShowing && dialogText()?.startsWith("HTTP 502") == true }
            // Kept so the last wait can tell a new failure dialog from this one.
            val first = ShadowDialog.getLatestDialog()
            // Home's view made again asks for its brand, menu and marquee, which answer the gateway's page.
            main.findViewById<View>(R.id.include_partner_icon).performClick()
            idleUntil("the partner page") { nav(main).currentDestination?.id == R.id.webViewFragment }
            main.onBackPressed()
            // Two requests each: one from home's first view and one from the view made again after
            // going back.
            idleUntil("home's requests") { server.requests("/brand/marquee").size == 2 && server.requests("/game/menu-info").size == 2 }
            tap(providers(main, 3), 0, R.id.game_list_layout)
            idleUntil("the game mall") { nav(main).currentDestination?.id == R.id.gameMallFragment && current(main).view != null }
            val list = current(main).requireView().findViewById<RecyclerView>(R.id.game_mall_recyclerview)
            idleUntil("the games") { (list.adapter?.itemCount ?: 0) > 2 }
            // It stops listening at once; its wait for the mall's image answers may run out (as in AppTest).
            runCatching { server.shutdown() }
            // With the server shut down, this launch gets no answer at all and must still end in a
            // dialog.
            tap(list, 2, R.id.layoutGameMallList)
            idleUntil("the failed launch's dialog") {
                // Requires a dialog other than `first`, so the earlier 502 dialog cannot satisfy
                // the wait.
                !main.loadingDialog.isShowing && ShadowDialog.getLatestDialog() != first && dialogText() != null
            }
            // No request failure may escape as an uncaught exception; the `finally` below restores
            // the previous handler either way.
            assertEquals(listOf<Throwable>(), escaped)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    @Test
    fun leavingAGameMakesTheStandInRecordTheLeaveWithThatGamesId() {
        val main = loginToMain()
        // The second provider of category 0 is tapped, and the game it launches is expected to be
        // the one named "Star Sports" below.
        tap(providers(main, 0), 1, R.id.game_list_layout)
        val intent = gamePage(main)
        val game = Robolectric.buildActivity(GameWebViewActivity::class.java, intent).setup().get()
        game.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(game).resultCode)
        // The game activity's result is handed to `MainActivity` by hand, since the two activities
        // were built separately; receiving it triggers the leave request.
        shadowOf(main).receiveResult(intent, shadowOf(game).resultCode, shadowOf(game).resultIntent)
        idleUntil("the leave") { server.state.leaves.isNotEmpty() }
        val starSports = server.state.games.single { it.name == "Star Sports" }
        assertEquals(starSports.id, server.state.leaves.single().gameId)
        assertEquals(starSports.id.toString(), server.requests("/game/leave").single().form["game_id"])
        // Recording the leave also ends the session on the server.
        assertEquals(0, server.state.sessions.size)
    }
}
