/*
 * Stand-in for the app's backend (the host app.pagecache.HostProvider names), which can't be had here: a
 * small HTTP server on 127.0.0.1 over files it keeps in [Backend.dir]:
 *   POST /login          multipart email, password, remember: checks users.properties (email=password);
 *                        a match gets a new session (sessions.properties) in a "session" cookie, kept 30 days
 *                        when remember is "true";
 *                        a mismatch answers 401.
 *   GET  /api2/features  answers features.json as it stands; 404 while there is none.
 *   anything else        404.
 * Every request is written to requests.log: "METHOD /path" and then its headers, tab-separated.
 */
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Properties
import java.util.UUID

class Backend(val dir: File) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The base URL the app is pointed at. */
    val url: String
        get() = "http://127.0.0.1:${server.address.port}/"

    fun start(): Backend {
        dir.mkdirs()
        server.createContext("/") { exchange -> try { handle(exchange) } finally { exchange.close() } }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    @Synchronized
    private fun handle(exchange: HttpExchange) {
        val request = "${exchange.requestMethod} ${exchange.requestURI.path}"
        File(dir, "requests.log").appendText(
            (listOf(request) + exchange.requestHeaders.map { (name, values) -> "${name.lowercase()}: ${values.joinToString(",")}" })
                .joinToString("\t") + "\n"
        )
        when (request) {
            "POST /login" -> login(exchange)
            "GET /api2/features" -> File(dir, "features.json").takeIf { it.exists() }
                ?.let { answer(exchange, 200, it.readText()) }
                ?: answer(exchange, 404, """{"error":"no features"}""")
            else -> answer(exchange, 404, """{"error":"not found"}""")
        }
    }

    private fun login(exchange: HttpExchange) {
        val form = multipart(exchange)
        val users = load("users.properties")
        val email = form["email"]
        if (email == null || users.getProperty(email) == null || users.getProperty(email) != form["password"]) {
            answer(exchange, 401, """{"error":"wrong email or password"}""")
            return
        }
        val session = UUID.randomUUID().toString()
        val sessions = load("sessions.properties").apply { setProperty(session, email) }
        File(dir, "sessions.properties").outputStream().use { sessions.store(it, null) }
        val kept = if (form["remember"] == "true") "; Max-Age=${30 * 24 * 3600}" else ""
        exchange.responseHeaders.add("Set-Cookie", "session=$session; Path=/; HttpOnly$kept")
        answer(exchange, 200, "{}")
    }

    /** The text parts of a multipart/form-data body, by name. */
    private fun multipart(exchange: HttpExchange): Map<String, String> {
        val boundary = exchange.requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "")
            ?.trim('"')?.takeIf { it.isNotEmpty() } ?: return emptyMap()
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        return body.split("--$boundary").mapNotNull { part ->
            val head = part.substringBefore("\r\n\r\n", "")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
            name to part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
        }.toMap()
    }

    private fun load(name: String) = Properties().apply {
        File(dir, name).takeIf { it.exists() }?.inputStream()?.use { load(it) }
    }

    private fun answer(exchange: HttpExchange, code: Int, json: String) {
        val bytes = json.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
