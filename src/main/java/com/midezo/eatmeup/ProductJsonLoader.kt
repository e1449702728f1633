package com.midezo.eatmeup

import org.json.JSONObject
import org.jsoup.Jsoup

/**
 * Downloads and parses the barcode payload from OpenFoodFacts.
 */
class ProductJsonLoader(private val codigo: String) {

    /**
     * Fetches the raw JSON and turns it into a JSONObject.
     */
    fun load(): JSONObject {
        // Request the product, accepting the JSON content type
        val connection = Jsoup.connect("$PRODUCTS_URL/api/v0/product/$codigo")
            .ignoreContentType(true)

        // Blocks for the whole request, so callers need a background thread. A non-2xx status
        // throws instead of returning a body.
        val response = connection.execute()
        val jsonString = response.body()

        // Parse into a JSONObject
        return JSONObject(jsonString)
    }

    /**
     * Like [load], but a failed download or an answer that is not JSON gives an empty object, which
     * has no "product" and so reads as an unknown code.
     */
    fun loadOrEmpty(): JSONObject = try { load() } catch (e: Exception) { JSONObject() }

    companion object {
        /**
         * The product server; the "eatmeup.products.url" setting points it elsewhere.
         */
        val PRODUCTS_URL: String
            get() = System.getProperty("eatmeup.products.url", "https://world.openfoodfacts.org")
    }
}
