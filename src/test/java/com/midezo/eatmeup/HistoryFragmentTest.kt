/*
 * Tests the history screen. Product codes saved in HISTORIAL_PRODUCTOS are looked up on a local
 * ProductServer, whose address reaches the app through the eatmeup.products.url system property.
 * The codes then appear as rows in linearLayoutHistorialFinal. visibility packs the four views'
 * states into one list, so each screen state is a single assertion.
 */
package com.midezo.eatmeup

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.openfoodfacts.ProductServer
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HistoryFragmentTest {

    private val app = RuntimeEnvironment.getApplication()
    private val history = app.getSharedPreferences("HISTORIAL_PRODUCTOS", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        TestSupport.online()
        TestSupport.picasso()
    }

    @After
    fun tearDown() {
        // Resets the property to the address the tests treat as offline, so a later test does not
        // reach this test's stopped server.
        System.setProperty("eatmeup.products.url", "http://127.0.0.1:9")
    }

    /**
     * venimosDe historial makes the history fragment the first screen shown.
     */
    private fun open() = Robolectric.buildActivity(
        ActivityForFragments::class.java, Intent(app, ActivityForFragments::class.java).putExtra("venimosDe", "historial")
    ).setup().get()

    /** List, clear button, empty text, loading. */
    private fun visibility(activity: ActivityForFragments) = listOf(R.id.scrollViewHistorial, R.id.borrarHistorial,
        R.id.historialVacio, R.id.loadingHistoryLayout).map { activity.findViewById<View>(it).visibility }

    @Test
    fun listsScannedProductsOpensThemAndClears() = withImageServer { images ->
        ProductServer().use { server ->
            val products = mapOf("8410500006082" to "Yogur natural", "5410041001204" to "Galletas Tuc")
            // Each code is saved under its index as key, and the server gets a JSON body with the
            // product name for it.
            products.keys.forEachIndexed { i, code ->
                // The second has no image, as ResultadoCodigoBarras may save such a product.
                val image = if (i == 0) ",\"image_url\":\"$images$code.png\"" else ""
                server.put(code, """{"product_name":"${products[code]}"$image}""")
                history.edit().putString("$i", code).commit()
            }
            System.setProperty("eatmeup.products.url", server.url)
            val activity = open()
            // The loading layout turning INVISIBLE marks the end of the lookups.
            TestSupport.idleUntil { visibility(activity)[3] == INVISIBLE }
            val list = activity.findViewById<LinearLayout>(R.id.linearLayoutHistorialFinal)
            val rows = (0 until list.childCount).map { list.getChildAt(it) as LinearLayout }
            // Child 1 of a row is the name and child 0 the image. Names are compared as sets, so
            // the test does not depend on row order.
            val names = rows.map { (it.getChildAt(1) as TextView).text.toString() }
            assertEquals(products.values.toSet(), names.toSet())
            assertEquals(listOf(VISIBLE, VISIBLE, INVISIBLE, INVISIBLE), visibility(activity))
            // Only the product that has an image_url is waited on for its picture.
            awaitServedImage(rows[names.indexOf("Yogur natural")].getChildAt(0) as ImageView)

            // Tapping a row opens ResultadoCodigoBarras with that row's code and venimosDe
            // historial. The code is mapped back to a name to match the row.
            rows[1].performClick()
            val product = shadowOf(activity).nextStartedActivity
            assertEquals(ResultadoCodigoBarras::class.java.name, product.component?.className)
            assertEquals(names[1], products[product.getStringExtra("codigoBarras")])
            assertEquals("historial", product.getStringExtra("venimosDe"))

            // Clearing switches to the empty state at once, shows a toast and empties the
            // preferences.
            activity.findViewById<View>(R.id.borrarHistorial).performClick()
            assertEquals(listOf(INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE), visibility(activity))
            assertEquals("Historial borrado correctamente", ShadowToast.getTextOfLatestToast())
            assertTrue(history.all.isEmpty())
        }
    }

    @Test
    fun unknownOrUnreachableProductsStillGetTheirRow() = ProductServer().use { server ->
        history.edit().putString("0", "0000000000000").commit()
        // A code the server does not know, and then a server that cannot be reached, must each
        // still give one row.
        for (url in listOf(server.url, "http://127.0.0.1:9")) { // an unknown code, then no server as offline
            System.setProperty("eatmeup.products.url", url)
            val activity = open()
            TestSupport.idleUntil { visibility(activity)[3] == INVISIBLE }
            assertEquals(url, 1, activity.findViewById<LinearLayout>(R.id.linearLayoutHistorialFinal).childCount)
        }
    }

    @Test
    fun withNoProductsShowsTheEmptyState() {
        // With nothing saved, only the empty text shows, and loading is already hidden.
        assertEquals(listOf(INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE), visibility(open()))
    }
}
