/*
 * Stand-in for the brand's API server: start-up and brand endpoints (/common/get-webview-page-url, brand,
 * /brand/marquee, /user/gold), and what the brand's web host serves: the URLResult pages, the live, customer-service
 * and chat pages (page/...), images (img/..., solid PNGs; img/qr/... a QR-like pattern), the app's APK (download/...).
 */
package standin

import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The keys of URLResult.Data, each a page of the brand site. */
val pageKeys = listOf("about", "agent", "bet", "commission", "cooperation", "deposit-withdraw", "event", "letter", "partner",
    "privacy", "rule", "task", "transaction", "vip", "vip-prize", "withdraw", "deposit")

internal fun ApiServer.brandRoutes() {
    post("/common/get-webview-page-url") { r ->
        // a member's pages carry the token, so the page knows who is looking
        val token = r.memberOrNull()?.let { "?token=" + r["token"] } ?: ""
        ok(pageKeys.associateWith { url("page/$it$token") })
    }

    post("/brand") { r ->
        state.maintenance?.let { fail(it, "maintenance", 503) }
        val s = state
        ok(linkedMapOf(
            "appInfo" to linkedMapOf(
                "app_url_android" to url("download/saibo-${s.androidVersion}.apk"), "app_url_ios" to url("page/ios"),
                "app_version_android" to s.androidVersion.toString(), "app_version_ios" to s.iosVersion.toString(),
                "app_message_android" to "Version ${s.androidVersion} of the ${s.siteTitle} app is out. Please update to continue."),
            "brandInfo" to linkedMapOf(
                "code" to s.brandCode, "custom_script" to "", "id" to s.brandId, "image" to url("img/brand/logo.png"),
                "image_square" to url("img/brand/square.png"), "language" to s.languages, "site_title" to s.siteTitle),
            "permissionInfo" to linkedMapOf(
                "enable_show_terms" to s.enableShowTerms, "register_need_phone" to s.registerNeedPhone, "terms_message" to s.termsMessage),
            "urlInfo" to linkedMapOf(
                "agentUrl" to url("page/agent"), "apiUrl" to baseUrl, "csUrl" to url("page/cs"), "liveUrl" to url("page/live"),
                "websocketUrl" to (websocketUrl ?: "wss://localhost:$port"), "websocketChatUrl" to url("page/chat?room=lobby"))))
    }

    post("/brand/marquee") { ok(state.notices.toList()) }

    post("/user/gold") { r -> ok(money(r.member().gold)) }

    get("/page/") { r -> page(r, r.path.removePrefix("/page/")) }

    get("/img/") { r ->
        val name = r.path.removePrefix("/img/")
        if (name.startsWith("qr/")) Answer(200, "image/png", qr(url("page/register?invite=" + name.removePrefix("qr/").substringBefore('.'))))
        else {
            val h = name.hashCode()
            val colour = (0x30 + (h and 0x7f)) shl 16 or ((0x30 + (h shr 8 and 0x7f)) shl 8) or (0x30 + (h shr 16 and 0x7f))
            Answer(200, "image/png", png(64, 64) { _, _ -> colour })
        }
    }

    get("/download/") { r ->
        // only the current version's build is on the server
        if (r.path != "/download/saibo-${state.androidVersion}.apk") fail("Not found", "route", 404)
        val zip = ByteArrayOutputStream()
        // The archive holds a single assets/README.txt entry (the version line repeated 64 times),
        // with no AndroidManifest.xml, no code and no signature, so Android's package installer
        // would refuse it as an app; only the download itself, its content type and its file name
        // match what the brand's host serves.
        ZipOutputStream(zip).use {
            it.putNextEntry(ZipEntry("assets/README.txt"))
            it.write("${state.siteTitle} app package ${r.path.substringAfterLast('/')} (stand-in build)\n".repeat(64).toByteArray())
            it.closeEntry()
        }
        Answer(200, "application/vnd.android.package-archive", zip.toByteArray())
    }
}

/** A 21x21-module QR-like picture (finder squares plus bits of the text's hash), 8 px a module: a placeholder, not scannable. */
fun qr(text: String): ByteArray {
    val bits = MessageDigest.getInstance("SHA-256").digest(text.toByteArray())
    fun finder(x: Int, y: Int) = listOf(0 to 0, 14 to 0, 0 to 14).firstOrNull { (fx, fy) -> x in fx until fx + 7 && y in fy until fy + 7 }
        ?.let { (fx, fy) -> val dx = x - fx; val dy = y - fy; dx == 0 || dy == 0 || dx == 6 || dy == 6 || (dx in 2..4 && dy in 2..4) }
    return png(200, 200) { px, py ->
        val x = px / 8 - 2; val y = py / 8 - 2
        val dark = if (x !in 0..20 || y !in 0..20) false else finder(x, y) ?: (bits[(y * 21 + x) % 32].toInt() shr ((x + y) % 8) and 1 == 1)
        if (dark) 0x000000 else 0xffffff
    }
}

private fun ApiServer.page(r: Req, key: String): Answer {
    val m = r.memberOrNull()
    val who = if (m != null) "<p id=\"member\">${esc(m.nickname)} (${esc(m.username)}), balance ${money(m.gold)}</p>"
    else "<p id=\"guest\">Guest. <button onclick=\"window.JSInterface && JSInterface.openLogin()\">Log in</button></p>"
    fun rows(items: List<String>) = if (items.isEmpty()) "<p>No records.</p>" else items.joinToString("", "<ul>", "</ul>") { "<li>${esc(it)}</li>" }
    return when (key) {
        "live" -> html("Live", "<div id=\"live\" style=\"background:#1b5e20;color:#fff;padding:24px\">Live stream: ${esc(state.siteTitle)} studio</div>" +
                "<script>window.JSInterface && window.JSInterface.setLiveHeight(9, 16)</script>")
        "chat" -> html("Chat room ${esc(r["room"])}", who + "<p>Messages: welcome to the ${esc(r["room"])} room.</p>" +
                "<button onclick=\"window.JSInterface && JSInterface.chatClose()\">Close chat</button>")
        "cs" -> html("Customer service", who + "<p>Online 24/7. Write to us and an agent answers within minutes.</p>")
        "register" -> html("Join ${esc(state.siteTitle)}", "<p>Invite code: <b id=\"invite\">${esc(r["invite"])}</b></p>")
        "bet" -> html("Bet records", who + rows(state.bets.filter { it.memberId == m?.id }.map { "${it.at.toLocalDate()} ${it.category} game ${it.gameId}: stake ${money(it.stake)}, result ${money(it.result)}" }))
        "transaction", "deposit", "withdraw", "deposit-withdraw" -> html("Transactions", who + rows(
            state.deposits.filter { it.memberId == m?.id && key != "withdraw" }.map { "${it.at.toLocalDate()} deposit ${money(it.amount)} via ${it.payment.name}: ${if (it.paidAt != null) "paid" else "pending"}" } +
            state.withdrawals.filter { it.memberId == m?.id && key != "deposit" }.map { "${it.at.toLocalDate()} withdrawal ${money(it.amount)} (${it.wallet}, fee ${it.fee})" }))
        "commission" -> html("Commission", who + rows(state.credits.filter { it.memberId == m?.id && it.kind == "commission" }.map { "${it.at.toLocalDate()} ${money(it.amount)}" }))
        "vip", "vip-prize" -> html("VIP", who + rows(state.vips.map { "${it.name}: deposit ${it.needDeposit}, valid bets ${it.needBet}, upgrade bonus ${it.upgradeBonus}, monthly ${it.monthlyBonus}, rebate ${it.rebate}" }))
        "letter" -> html("Letters", who + rows(state.notices))
        else -> if (key in pageKeys || key == "agent" || key == "ios") html(key.replaceFirstChar { it.uppercase() }.replace('-', ' '), who + "<p>${esc(state.siteTitle)}: $key page.</p>")
        else fail("Not found", "route", 404)
    }
}
