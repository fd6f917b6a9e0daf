/*
 * Stand-in for the brand's socket.io server (urlInfo.websocketUrl, which MainActivity.startSocket connects to).
 *
 * A netty-socketio server (Socket.IO 4 over Engine.IO 4, what socket.io-client 2.0.1 speaks) on 127.0.0.1 at a free
 * port, over TLS with a certificate made at start for "localhost". start() gives the API stand-in's urlInfo.websocketUrl
 * wss://localhost:PORT and makes socket.io-client trust the certificate in this JVM: the app builds its socket with
 * IO.socket(url), whose OkHttp client is the library's default (IO.setDefaultOkHttpCallFactory/WebSocketFactory).
 *
 * `connections` records each connection: the token and language of its URL, the member the token belongs to
 * (looked up in the API stand-in's state), and whether it is open: from the client's Socket.IO CONNECT packet
 * (netty-socketio acknowledges it at once) to its disconnect. point, authFail and letterSend emit those events to
 * every open connection of a member (as a socket.io server emits to connected sockets only: netty-socketio would
 * send to a client still connecting, which socket.io-client 2.0.1 buffers and then hands over with the event name
 * as the first argument); point carries the member's wallets as the state holds them.
 */
package standin

import com.corundumstudio.socketio.Configuration
import com.corundumstudio.socketio.SocketIOChannelInitializer
import com.corundumstudio.socketio.SocketIOClient
import com.corundumstudio.socketio.SocketIOServer
import com.corundumstudio.socketio.messages.PacketsMessage
import com.corundumstudio.socketio.scheduler.CancelableScheduler
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelInboundHandlerAdapter
import io.netty.channel.ChannelPipeline
import io.socket.client.IO
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.security.KeyStore
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.OkHttpClient
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate

class Connection(val token: String, val language: String, val username: String?) {
    @Volatile var open = false
}

class SocketServer(val api: ApiServer) {
    private val certificate = HeldCertificate.Builder().addSubjectAlternativeName("localhost").build()
    private lateinit var server: SocketIOServer
    private val clients = HashMap<UUID, Pair<SocketIOClient, Connection>>()
    private var letters = 0

    /** Every connection, in arrival order. */
    val connections: MutableList<Connection> = CopyOnWriteArrayList()

    var port = 0
        private set

    fun start(): SocketServer {
        port = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { it.localPort }
        val keys = KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            setKeyEntry("localhost", certificate.keyPair.private, PASSWORD.toCharArray(), arrayOf(certificate.certificate))
        }
        val config = Configuration().apply {
            hostname = "127.0.0.1"
            port = this@SocketServer.port
            keyStoreFormat = "PKCS12"
            keyStore = ByteArrayInputStream(ByteArrayOutputStream().also { keys.store(it, PASSWORD.toCharArray()) }.toByteArray())
            keyStorePassword = PASSWORD
        }
        server = SocketIOServer(config)
        // The server made an initializer of its own, whose timer already runs: release it, then use one that also
        // sees each client's Socket.IO CONNECT.
        SocketIOServer::class.java.getDeclaredField("pipelineFactory").apply { isAccessible = true }.get(server).let {
            (SocketIOChannelInitializer::class.java.getDeclaredField("scheduler").apply { isAccessible = true }.get(it) as CancelableScheduler).shutdown()
        }
        server.setPipelineFactory(object : SocketIOChannelInitializer() {
            override fun addSocketioHandlers(pipeline: ChannelPipeline) {
                super.addSocketioHandlers(pipeline)
                pipeline.addBefore(PACKET_HANDLER, "standin-connect", object : ChannelInboundHandlerAdapter() {
                    override fun channelRead(ctx: ChannelHandlerContext, msg: Any) {
                        val packets = (msg as? PacketsMessage)?.let { it.client.sessionId to it.content.toString(Charsets.UTF_8) }
                        ctx.fireChannelRead(msg)
                        // a CONNECT to the default namespace: "40", once the packet handler has acknowledged it
                        if (packets != null && packets.second.split('').any { it == "40" || it.startsWith("40{") }) {
                            synchronized(clients) { clients[packets.first] }?.second?.let { it.open = true; api.log("socket: ${it.username ?: it.token} connected") }
                        }
                    }
                })
            }
        })
        server.addConnectListener { client ->
            val token = client.handshakeData.getSingleUrlParam("token") ?: ""
            val member = synchronized(api.state) { api.state.memberByToken(token) }
            val c = Connection(token, client.handshakeData.getSingleUrlParam("language") ?: "", member?.username)
            synchronized(clients) { clients[client.sessionId] = client to c }
            connections += c
            api.log("socket: handshake token=$token language=${c.language} member=${c.username}")
        }
        server.addDisconnectListener { client ->
            synchronized(clients) { clients.remove(client.sessionId) }?.second?.let { it.open = false; api.log("socket: ${it.username ?: it.token} disconnected") }
        }
        server.start()
        val trusted = HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate).build()
        val client = OkHttpClient.Builder().sslSocketFactory(trusted.sslSocketFactory(), trusted.trustManager).build()
        IO.setDefaultOkHttpCallFactory(client)
        IO.setDefaultOkHttpWebSocketFactory(client)
        api.websocketUrl = "wss://localhost:$port"
        api.log("socket stand-in listening at ${api.websocketUrl}")
        return this
    }

    /** Closes every connection from the server's side (so the app's client does not reconnect) and stops. */
    fun shutdown() {
        synchronized(clients) { clients.values.map { it.first } }.forEach { it.disconnect() }
        server.stop()
        IO.setDefaultOkHttpCallFactory(null)
        IO.setDefaultOkHttpWebSocketFactory(null)
    }

    private fun emit(username: String, event: String, data: Any) {
        val to = synchronized(clients) { clients.values.filter { it.second.open && it.second.username == username }.map { it.first } }
        check(to.isNotEmpty()) { "no open socket of $username" }
        to.forEach { it.sendEvent(event, data) }
        api.log("socket: $event to $username: $data")
    }

    /** The member's wallets as they stand now (a SocketGoldResult). */
    fun point(username: String) {
        val now = (System.currentTimeMillis() / 1000).toInt()
        val data = synchronized(api.state) {
            val m = api.state.member(username)!!
            linkedMapOf("brand_id" to api.state.brandId, "commission_gold" to money(m.commissionGold), "common_gold" to money(m.gold),
                "created_at" to now, "gold" to money(m.gold), "id" to m.id, "member_id" to m.id, "performance_pool" to money(0.0),
                "undeducted_bonus" to money(0.0), "updated_at" to now)
        }
        emit(username, "point", data)
    }

    /** The session is refused; [message] says why. */
    fun authFail(username: String, message: String) = emit(username, "authFail", message)

    /** A letter (a MessageSocketResult). */
    fun letterSend(username: String, title: String, content: String) {
        val now = (System.currentTimeMillis() / 1000).toInt()
        emit(username, "letterSend", linkedMapOf("brand_id" to api.state.brandId, "content" to content, "created_at" to now,
            "id" to ++letters, "status" to 0, "target" to username, "title" to title, "updated_at" to now))
    }

    private companion object {
        const val PASSWORD = "standin"
    }
}
