// Stand-in for the app's content servers (the lullabies and comics lists, and the pictures and
// sounds they name): a small local HTTP server that serves the files under stubs/contentserver/files.
// A path such as /api/v3/lullabies is answered from api/v3/lullabies.json, in which "{host}" is
// replaced by this server's own address. The app is pointed at it with the "content.host" setting.
package contentserver

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress

class ContentServer(private val root: File = File("stubs/contentserver/files")) {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    val host: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path.removePrefix("/")
            val file = listOf(File(root, path), File(root, "$path.json")).firstOrNull { it.isFile && path.isNotEmpty() }
            val body = when {
                file == null -> null
                file.extension == "json" -> file.readText().replace("{host}", host).toByteArray()
                else -> file.readBytes()
            }
            if (body == null) {
                exchange.sendResponseHeaders(404, -1)
            } else {
                exchange.responseHeaders.add("Content-Type", contentTypes[file!!.extension] ?: "application/octet-stream")
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            exchange.close()
        }
    }

    /** Starts serving and points the app at this server. */
    fun start(): ContentServer = apply {
        server.start()
        System.setProperty("content.host", host)
    }

    fun stop() {
        server.stop(0)
        System.clearProperty("content.host")
    }

    private val contentTypes = mapOf("json" to "application/json", "png" to "image/png", "wav" to "audio/wav")
}
