/*
 * Stand-in for the brand's API server (the host behind repository/MainApi.kt), for the start driver and the tests.
 *
 * A MockWebServer on 127.0.0.1 at a free port, with in-memory state (State.kt) and one handler file a domain:
 * Brand.kt (start-up, brand, marquee, gold, and the web pages, images and APK the stand-in serves itself),
 * Accounts.kt, Games.kt, Deposits.kt, Withdrawals.kt, MyPages.kt.
 *
 * Base URL: give the app `baseUrl` = http://127.0.0.1:PORT/api/ (BaseApp.setBaseUrl). MainApi paths without a leading
 * slash (user/..., brand, payment/gold-info, vip/...) then arrive under /api/, those with one (/user/gold, /game, /bank,
 * ...) at the host root. The dispatcher drops an optional leading /api, so every route below is named by its MainApi
 * path with one leading slash, and `received` holds that name as `path` (the path as it arrived is `rawPath`).
 *
 * Answers: {"status":200,"msg":...,"data":...}. Errors: an HTTP error status with an ErrorResult body
 * {"status":<http code>,"msg":...,"data":{"type":...,"message":...,<field>:[...]}}: 401 for a missing or unknown token,
 * 406 with data.<field> lists for field errors (login and register read them), 400 for other refusals.
 *
 * Seeded (State.seed): brand "saibo"; members
 *   demo   / demo1234   phone +886912345678, nickname Demo, VIP2, main and commission wallets, one bank card (ICBC),
 *                       withdrawal password 1234, dated deposits, withdrawals, bets, bonus, rebate and commission;
 *   reset  / reset1234  phone +8613800138000, password_valid 0 (login leads to the forced reset);
 *   friend1 / friend1234 and friend2 / friend1234: invited by demo (friend1 has deposited; friend2 has no phone).
 * Tests read `received` (method, path, form fields of each request) and `codes` (phone -> last SMS code "sent";
 * each code is also printed to the log), and may change `state` (versions, flags, members, ...) directly.
 */
package standin

import com.google.gson.GsonBuilder
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.logging.Level
import java.util.logging.Logger
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

/** One request as the stand-in received it: `path` without /api and query, form fields (the last value of a repeated name). */
data class Received(val method: String, val path: String, val rawPath: String, val form: Map<String, String>)

/** A request as the handlers see it; `r["name"]` reads a form field (or query parameter), trimmed, "" when absent. */
class Req(val server: ApiServer, val method: String, val path: String, val form: Map<String, String>, val query: Map<String, String>) {
    val state get() = server.state
    operator fun get(name: String) = (form[name] ?: query[name] ?: "").trim()
    fun memberOrNull() = state.memberByToken(this["token"])
    fun member(): Member = memberOrNull() ?: throw ApiError(401, "Login expired, please log in again", "token")
}

class Answer(val code: Int, val type: String, val bytes: ByteArray)

class ApiError(val code: Int, override val message: String, val type: String = "", val fields: Map<String, List<String>> = emptyMap()) : Exception(message)

/** A refusal (400 unless given) with msg and data.type. */
fun fail(msg: String, type: String = "", code: Int = 400): Nothing = throw ApiError(code, msg, type)

/** A field error: 406 with data.<field> = [msg] and msg. */
fun fieldError(field: String, msg: String): Nothing = throw ApiError(406, msg, field, mapOf(field to listOf(msg)))

val gson = GsonBuilder().disableHtmlEscaping().create()!!

fun ok(data: Any?, msg: String = "success") = json(200, linkedMapOf("status" to 200, "msg" to msg, "data" to data))

fun json(code: Int, body: Any) = Answer(code, "application/json; charset=utf-8", gson.toJson(body).toByteArray())

fun esc(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

fun html(title: String, body: String) = Answer(200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\">" +
        "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>${esc(title)}</title></head>" +
        "<body style=\"font-family:sans-serif;background:#ffffff;color:#222222;margin:16px\"><h2>${esc(title)}</h2>$body</body></html>").toByteArray())

/** Two decimals, as the brand writes money in strings. */
fun money(d: Double) = String.format(java.util.Locale.US, "%.2f", d)

/** An RGB PNG of w x h whose pixel colours come from [rgb]. */
fun png(w: Int, h: Int, rgb: (Int, Int) -> Int): ByteArray {
    val raw = ByteArrayOutputStream()
    for (y in 0 until h) {
        raw.write(0)
        for (x in 0 until w) rgb(x, y).let { raw.write(it shr 16 and 255); raw.write(it shr 8 and 255); raw.write(it and 255) }
    }
    val idat = ByteArrayOutputStream().also { o -> DeflaterOutputStream(o).use { it.write(raw.toByteArray()) } }.toByteArray()
    val out = ByteArrayOutputStream()
    val data = DataOutputStream(out)
    data.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
    fun chunk(type: String, body: ByteArray) {
        data.writeInt(body.size); data.write(type.toByteArray()); data.write(body)
        data.writeInt(CRC32().apply { update(type.toByteArray()); update(body) }.value.toInt())
    }
    chunk("IHDR", ByteArrayOutputStream().also { DataOutputStream(it).apply { writeInt(w); writeInt(h); write(byteArrayOf(8, 2, 0, 0, 0)) } }.toByteArray())
    chunk("IDAT", idat)
    chunk("IEND", ByteArray(0))
    return out.toByteArray()
}

class ApiServer(val state: State = State()) {
    private val web = MockWebServer()
    private val posts = HashMap<String, (Req) -> Answer>()
    private val gets = ArrayList<Pair<String, (Req) -> Answer>>()

    /** Every request, in arrival order. */
    val received: MutableList<Received> = CopyOnWriteArrayList()

    /** Phone (with its country prefix) -> the last verification code the stand-in "sent" to it. */
    val codes: Map<String, String> get() = state.codes

    /** urlInfo.websocketUrl; null answers wss://localhost:<this port> (the socket stand-in sets its own). */
    var websocketUrl: String? = null

    var quiet = false

    val port get() = web.port
    val baseUrl get() = "http://127.0.0.1:$port/api/"

    /** An absolute URL on the stand-in's host root, e.g. url("page/live"). */
    fun url(path: String) = "http://127.0.0.1:$port/" + path.removePrefix("/")

    fun post(path: String, handler: (Req) -> Answer) { posts[path] = handler }
    fun get(prefix: String, handler: (Req) -> Answer) { gets += prefix to handler }

    fun requests(path: String) = received.filter { it.path == path }

    fun log(line: String) { if (!quiet) println("[standin] $line") }

    init {
        brandRoutes(); accountRoutes(); gameRoutes(); depositRoutes(); withdrawalRoutes(); myPageRoutes()
        Logger.getLogger(MockWebServer::class.java.name).level = Level.WARNING
        web.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        }
    }

    fun start(): ApiServer {
        web.start(InetAddress.getByName("127.0.0.1"), 0)
        log("API stand-in listening at $baseUrl (brand ${state.brandCode})")
        return this
    }

    fun shutdown() = web.shutdown()

    private fun answer(request: RecordedRequest): MockResponse {
        val rawPath = request.path!!.substringBefore('?')
        val path = if (rawPath == "/api" || rawPath.startsWith("/api/")) rawPath.substring(4).ifEmpty { "/" } else rawPath
        val method = request.method ?: "GET"
        val form = readForm(request)
        val query = (request.requestUrl ?: "http://127.0.0.1${request.path}".toHttpUrl()).let { u -> u.queryParameterNames.associateWith { u.queryParameter(it) ?: "" } }
        received += Received(method, path, rawPath, form)
        if (!path.startsWith("/img/")) log("$method $rawPath ${form.mapValues { (k, v) -> if ("pass" in k.lowercase()) "***" else v }}")
        val req = Req(this, method, path, form, query)
        val result = try {
            synchronized(state) {
                val handler = if (method == "POST") posts[path] else gets.firstOrNull { path.startsWith(it.first) }?.second
                when {
                    handler == null -> fail("Not found: $method $path", "route", 404)
                    method == "POST" && req["code"] != state.brandCode -> fail("Unknown brand code", "code")
                    else -> handler(req)
                }
            }
        } catch (e: ApiError) {
            json(e.code, linkedMapOf("status" to e.code, "msg" to e.message, "data" to linkedMapOf<String, Any>("type" to e.type, "message" to e.message) + e.fields))
        } catch (e: Exception) {
            e.printStackTrace()
            json(500, linkedMapOf("status" to 500, "msg" to "Server error: $e", "data" to mapOf("type" to "server", "message" to "$e")))
        }
        if (result.code >= 400) log("  -> ${result.code} ${String(result.bytes)}")
        return MockResponse().setResponseCode(result.code).setHeader("Content-Type", result.type).setBody(Buffer().write(result.bytes))
    }

    /** Multipart form fields (MultipartBody.FORM), or url-encoded ones. */
    private fun readForm(request: RecordedRequest): Map<String, String> {
        val type = request.getHeader("Content-Type")?.toMediaTypeOrNull() ?: return emptyMap()
        val form = LinkedHashMap<String, String>()
        val body = request.body.copy()
        if (type.type == "multipart") {
            MultipartReader(body, type.parameter("boundary") ?: return emptyMap()).use { reader ->
                while (true) {
                    val part = reader.nextPart() ?: break
                    val name = Regex("name=\"([^\"]*)\"").find(part.headers["Content-Disposition"] ?: "")?.groupValues?.get(1)
                    val value = part.body.readUtf8()
                    if (name != null) form[name] = value
                }
            }
        } else if (type.subtype == "x-www-form-urlencoded") {
            val u = "http://x/?${body.readUtf8()}".toHttpUrl()
            u.queryParameterNames.forEach { form[it] = u.queryParameterValues(it).lastOrNull() ?: "" }
        }
        return form
    }
}
