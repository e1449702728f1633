/*
 * Tests the product screen a barcode opens. The screen fetches the product JSON from a local
 * ProductServer, whose address reaches the app through the eatmeup.products.url system property.
 * It shows the name, description, ingredients and images, compares the ingredients with the
 * allergies saved on the device and colours the result label. Each open waits until the loading
 * layout is gone and then idles once more, so everything the fetch triggers has run.
 */
package com.midezo.eatmeup

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import java.io.PrintStream
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration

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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ResultadoCodigoBarrasTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = ProductServer()

    @Before
    fun setUp() {
        TestSupport.online()
        TestSupport.picasso()
        // Set before every test, because a test may repoint the property and system properties
        // outlive a single test.
        System.setProperty("eatmeup.products.url", server.url)
    }

    @After
    fun tearDown() {
        // Leaves the URL on the same closed local port the offline case uses, so a later test that
        // forgets to set it fails to fetch.
        System.setProperty("eatmeup.products.url", "http://127.0.0.1:9")
        server.close()
    }

    /**
     * Builds a Spanish product; a null argument leaves the ingredients field out entirely, and
     * both image URLs use the closed local port.
     */
    private fun product(ingredients: String?) = "{\"product_name_es\":\"Galletas María\"," +
        "\"generic_name_es\":\"Galletas tostadas\",\"image_url\":\"http://127.0.0.1:9/p.jpg\"," +
        "\"image_ingredients_url\":\"http://127.0.0.1:9/i.jpg\"" +
        (if (ingredients == null) "" else ",\"ingredients_text_es\":\"$ingredients\"") + "}"

    private fun allergies(vararg names: String) {
        app.getSharedPreferences("ALERGIAS_USUARIO", Context.MODE_PRIVATE).edit()
            .putStringSet("ALERGIAS", names.toSet()).commit()
    }

    private fun open(code: String, venimosDe: String = "historial"): ResultadoCodigoBarras {
        val intent = Intent(app, ResultadoCodigoBarras::class.java)
            .putExtra("codigoBarras", code).putExtra("venimosDe", venimosDe)
        val activity = Robolectric.buildActivity(ResultadoCodigoBarras::class.java, intent).setup().get()
        // The loading layout hides once the fetch has finished, and the extra idle runs whatever
        // that completion posted to the main looper.
        TestSupport.idleUntil { activity.binding.loadingProductLayout.visibility == View.GONE }
        TestSupport.idle()
        return activity
    }

    private fun label(activity: ResultadoCodigoBarras) = activity.binding.alergenosDetectados

    private fun colorOf(view: View) = (view.background as ColorDrawable).color

    private fun color(id: Int) = app.getColor(id)

    @Test
    fun knownProductIsShownAndSavedOnce() {
        // The underscores and the trailing asterisk in the raw ingredients must be gone in the
        // displayed text, as the assertion below shows.
        server.put("111", product("Harina de _trigo_, azúcar, aceite de girasol*"))
        val b = open("111").binding
        assertEquals("Galletas María", b.textoNombreProducto.text.toString())
        assertEquals("Galletas tostadas", b.descripcionProducto.text.toString())
        assertEquals("🥘 Ingredientes: Harina de trigo, azúcar, aceite de girasol", b.textoIngredientes.text.toString())
        for (v in listOf(b.textoNombreProducto, b.descripcionProducto, b.imagenProducto, b.textoIngredientes,
                b.imagenIngredientes, b.textoIngredientesFoto, b.recargar)) assertEquals(View.VISIBLE, v.visibility)
        assertEquals(View.GONE, b.errores.visibility)
        // Opening the same code a second time must not add a second entry, so the history file
        // maps only index "0" to the code.
        open("111")
        val history = app.getSharedPreferences("HISTORIAL_PRODUCTOS", Context.MODE_PRIVATE).all
        assertEquals(mapOf("0" to "111"), history)
    }

    @Test
    fun unknownAndIncompleteProductsShowTheirErrorAndAreNotSaved() {
        val unknown = open("404").binding
        assertEquals(View.VISIBLE, unknown.errores.visibility)
        assertTrue(unknown.errores.text.startsWith("El producto escaneado no existe"))
        server.put("222", "{\"generic_name\":\"Sin nombre\"}")
        val incomplete = open("222").binding
        assertTrue(incomplete.errores.text.startsWith("El producto escaneado está incompleto"))
        assertEquals(View.GONE, incomplete.textoNombreProducto.visibility)
        // With nothing listening at the address the fetch fails, and the screen reports this with
        // the same message as an unknown product.
        System.setProperty("eatmeup.products.url", "http://127.0.0.1:9") // no server, as offline
        assertTrue(open("111").binding.errores.text.startsWith("El producto escaneado no existe"))
        // None of the three failed products may be saved to history.
        assertTrue(app.getSharedPreferences("HISTORIAL_PRODUCTOS", Context.MODE_PRIVATE).all.isEmpty())
    }

    @Test
    fun emptySpanishNameAndDescriptionGiveWayToTheOtherOnes() {
        // Empty Spanish fields count as absent, so the generic product_name and generic_name are
        // shown instead.
        server.put("121", "{\"product_name_es\":\"\",\"product_name\":\"Crackers\"," +
            "\"generic_name_es\":\"\",\"generic_name\":\"Salted crackers\"}")
        val b = open("121").binding
        assertEquals("Crackers", b.textoNombreProducto.text.toString())
        assertEquals("Salted crackers", b.descripcionProducto.text.toString())
        assertEquals(View.VISIBLE, b.descripcionProducto.visibility)
    }

    @Test
    fun backGoesToTheOriginAndReloadOpensTheProductAgain() {
        server.put("333", product("Agua"))
        val activity = open("333", "escaneo")
        activity.binding.recargar.performClick()
        val reload = shadowOf(activity).nextStartedActivity
        assertEquals(ResultadoCodigoBarras::class.java.name, reload.component?.className)
        assertEquals("333", reload.getStringExtra("codigoBarras"))
        assertEquals("escaneo", reload.getStringExtra("venimosDe"))
        activity.binding.volverAtras.performClick()
        val back = shadowOf(activity).nextStartedActivity
        assertEquals(ActivityForFragments::class.java.name, back.component?.className)
        assertEquals("escaneo", back.getStringExtra("venimosDe"))
        val fromHome = open("333", "inicio")
        fromHome.binding.volverAtras.performClick()
        assertEquals("inicio", shadowOf(fromHome).nextStartedActivity.getStringExtra("venimosDe"))
    }

    @Test
    fun spanishIngredientsAreCheckedAgainstTheSavedAllergies() {
        server.put("444", product("Harina de trigo, azúcar, leche entera y huevo"))
        // With no allergies saved the label is yellow. The same product then turns red when a
        // saved allergy, Leche, matches the milk in the ingredients, and green when only Soja is
        // saved.
        assertEquals(color(R.color.yellow), colorOf(label(open("444"))))
        allergies("Leche", "Soja")
        val red = label(open("444"))
        assertEquals("🚨 Alérgenos detectados: Leche", red.text.toString())
        assertEquals(color(R.color.red), colorOf(red))
        allergies("Soja")
        val green = label(open("444"))
        assertEquals("👍 No se han detectado alérgenos", green.text.toString())
        assertEquals(color(R.color.green), colorOf(green))
    }

    @Test
    fun otherLanguagesAreTranslatedThenShownAndChecked() {
        // Only Soja is saved, and it must be detected in ingredients that are displayed as
        // fetched, without a Spanish ingredients field.
        allergies("Soja")
        server.put("555", "{\"product_name\":\"Biscuits\",\"ingredients_text\":" +
            "\"Wheat flour, sugar, palm oil, soja lecithin, salt and natural vanilla flavouring\"}")
        val activity = open("555")
        assertEquals("🥘 Ingredientes: Wheat flour, sugar, palm oil, soja lecithin, salt and natural vanilla flavouring",
            activity.binding.textoIngredientes.text.toString())
        assertEquals("🚨 Alérgenos detectados: Soja", label(activity).text.toString())
        assertEquals(View.GONE, activity.binding.descripcionProducto.visibility) // it has none
    }

    @Test
    fun undeterminedLanguageAsksWhetherToGoOn() {
        // An ingredients text of only digits and a percent sign leads to the language question.
        // The positive button carries on to a yellow undetermined-language label, and the negative
        // button goes back to the home activity.
        server.put("666", product("100 %"))
        val yes = open("666")
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestSupport.idle()
        assertEquals(color(R.color.yellow), colorOf(label(yes)))
        assertTrue(label(yes).text.startsWith("❓ No se ha podido detectar el idioma"))
        val no = open("666")
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        TestSupport.idle()
        assertEquals(ActivityForFragments::class.java.name, shadowOf(no).nextStartedActivity.component?.className)
    }

    private fun dialog(): AlertDialog {
        // Also asserts that the dialog is the language question and not some other dialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.idioma_no_detectado_title),
            dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        return dialog
    }

    @Test
    fun noIngredientTextGivesAYellowNote() {
        // Without any ingredients field the screen has no text to check, so it paints a yellow
        // note instead of a verdict.
        server.put("777", product(null))
        val activity = open("777")
        assertTrue(label(activity).text.startsWith("❓ No se han podido obtener los ingredientes"))
        assertEquals(color(R.color.yellow), colorOf(label(activity)))
    }

    @Test
    fun connectionTipFadesInWhenLoadingTakesFiveSeconds() {
        // A one-connection server socket that accepts the request but does not answer until the
        // test writes to it, which holds the screen in its loading state.
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { slow ->
            System.setProperty("eatmeup.products.url", "http://127.0.0.1:${slow.localPort}")
            val intent = Intent(app, ResultadoCodigoBarras::class.java).putExtra("codigoBarras", "888")
            val activity = Robolectric.buildActivity(ResultadoCodigoBarras::class.java, intent).setup().get()
            slow.accept().use { request ->
                val tip = activity.binding.checkInternetConnectionTip
                assertEquals(View.GONE, tip.visibility)
                // Five seconds pass both in real time and on the main looper's clock before the
                // tip must be visible.
                Thread.sleep(5000)
                shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
                assertEquals(View.VISIBLE, tip.visibility)
                PrintStream(request.getOutputStream()).apply {
                    // A minimal HTTP reply holding an empty JSON object, whose Content-Length of 2
                    // matches its two bytes, lets the fetch finish.
                    print("HTTP/1.1 200 OK\r\nConnection: close\r\nContent-Type: application/json\r\nContent-Length: 2\r\n\r\n{}")
                    flush()
                }
                // Waiting for the loading layout to hide lets the fetch end before the socket is
                // closed.
                TestSupport.idleUntil { activity.binding.loadingProductLayout.visibility == View.GONE }
            }
        }
    }
}
