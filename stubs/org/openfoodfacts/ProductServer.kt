// Stand-in for the OpenFoodFacts product API (not reachable here): a small HTTP server on this
// machine that answers GET /api/v0/product/CODE (and CODE.json) with the products it was given.
package org.openfoodfacts

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap

class ProductServer : AutoCloseable {
    private val products = ConcurrentHashMap<String, String>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The address to give the app's "eatmeup.products.url" setting. */
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/api/v0/product/") { exchange ->
            val code = exchange.requestURI.path.substringAfterLast('/').removeSuffix(".json")
            val product = products[code]
            // An unknown code gets the API's not-found answer: a body with no "product" object.
            val body = if (product == null) "{\"code\":\"$code\",\"status\":0,\"status_verbose\":\"product not found\"}"
                else "{\"code\":\"$code\",\"status\":1,\"status_verbose\":\"product found\",\"product\":$product}"
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    /** Serves [productJson] (a JSON object) as the product with [code]. */
    fun put(code: String, productJson: String) {
        products[code] = productJson
    }

    override fun close() = server.stop(0)
}
