/*
 * Tests the home fragment inside ActivityForFragments. It covers the greeting built from the
 * stored name and the local hour, the profile picture loaded from a local PNG server, and the
 * fallback to NameRequest or to the premium users document when no name is saved. It also covers
 * the tiles that open pages in Custom Tabs or ResultadoCodigoBarras. Preferences are written
 * before each home() call, and the default time zone is changed per case and restored after every
 * test. The image helpers at the end are shared with HistoryFragmentTest.
 */
package com.midezo.eatmeup

import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.google.firebase.firestore.FirebaseFirestore
import com.ismaeldivita.chipnavigation.ChipNavigationBar
import com.sun.net.httpserver.HttpServer

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset
import java.util.SimpleTimeZone
import java.util.TimeZone
import javax.imageio.ImageIO

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeScreenFragmentTest {

    private val app = RuntimeEnvironment.getApplication()
    private val credentials = app.getSharedPreferences("USER_CREDENTIALS", Context.MODE_PRIVATE)
    /**
     * Captured at construction so tearDown can put back the zone that atHour replaces.
     */
    private val zone = TimeZone.getDefault()

    @Before
    fun setUp() {
        TestSupport.online()
        TestSupport.picasso()
    }

    @After
    fun tearDown() = TimeZone.setDefault(zone)

    /**
     * Writes strings only; boolean flags are put directly on credentials.
     */
    private fun user(vararg values: Pair<String, String>) =
        credentials.edit().apply { values.forEach { putString(it.first, it.second) } }.commit()

    private fun home() = Robolectric.buildActivity(ActivityForFragments::class.java).setup().get()

    private fun greeting(home: ActivityForFragments) =
        listOf(R.id.welcomeUser, R.id.whatWeEatin).map { home.findViewById<TextView>(it).text.toString() }

    /** Sets the default time zone so that the local hour is now [hour]. */
    private fun atHour(hour: Int) {
        // The offset is the wanted hour minus the current UTC hour. At 14 UTC, asking for 6 gives
        // (6 − 14) h = −28,800,000 ms, so the local hour reads 6.
        val utc = Instant.now().atZone(ZoneOffset.UTC).hour
        TimeZone.setDefault(SimpleTimeZone((hour - utc) * 3_600_000, "T"))
    }

    /**
     * Clicks each view in order and takes the next started intent after each click, so every click
     * is expected to start exactly one activity.
     */
    private fun opened(home: ActivityForFragments, vararg ids: Int) = ids.map {
        home.findViewById<View>(it).performClick()
        shadowOf(home).nextStartedActivity
    }

    @Test
    fun greetsByTheHourWithTheFirstNameAndShowsThePhoto() = withImageServer { images ->
        user("nombre" to "Ana María López", "photourl" to images + "ana.png")
        // Only the first word of the stored three-word name appears in the greeting.
        val day = listOf("Buenos días, Ana", "¿Qué desayunamos hoy?")
        val afternoon = listOf("Buenas tardes, Ana", "¿Qué comemos hoy?")
        val night = listOf("Buenas noches, Ana", "¿Qué cenamos hoy?")
        // The boundary hours pin the ranges: 5 is still night, 6 to 11 is morning, 12 to 18 is
        // afternoon, and 19 is night again.
        for ((hour, texts) in listOf(5 to night, 6 to day, 11 to day, 12 to afternoon, 18 to afternoon, 19 to night)) {
            atHour(hour)
            assertEquals("at $hour h", texts, greeting(home()))
        }
        // A fresh home loads photourl from the image server, and the helper waits for the
        // 7-pixel-wide bitmap.
        awaitServedImage(home().findViewById(R.id.userProfileIcon))
    }

    @Test
    fun withNoNameAsksForItUnlessThePremiumDatabaseKnowsIt() {
        // With no name stored at all, the home starts NameRequest.
        assertEquals(NameRequest::class.java.name, shadowOf(home()).nextStartedActivity.component?.className)

        // A premium user whose stored name is the text "null" gets the name from the users
        // document keyed by email. It reaches both the greeting and the preferences, and
        // NameRequest is not started.
        FirebaseFirestore.getInstance().collection("users").document("luis@home.example")
            .set(mapOf("nombre" to "Luis Pérez"))
        credentials.edit().putBoolean("isPremiumUser", true).commit()
        user("email" to "luis@home.example", "nombre" to "null") // "null" counts as no name
        val home = home()
        TestSupport.idle()
        assertTrue(greeting(home)[0].endsWith(", Luis"))
        assertEquals("Luis Pérez", credentials.getString("nombre", ""))
        assertEquals(null, shadowOf(home).nextStartedActivity)

        // An empty stored name with no document behind it still ends in NameRequest, once the read
        // is done.
        user("email" to "sin.nombre@home.example", "nombre" to "")
        val other = home()
        TestSupport.idle()
        assertEquals(NameRequest::class.java.name, shadowOf(other).nextStartedActivity.component?.className)

        // and left for the history before the read ends
        val left = Robolectric.buildActivity(ActivityForFragments::class.java).create().start().get()
        left.findViewById<ChipNavigationBar>(R.id.bottom_nav_bar).setItemSelected(R.id.history)
        left.supportFragmentManager.executePendingTransactions()
        TestSupport.idle()
        assertEquals(null, shadowOf(left).nextStartedActivity)
    }

    @Test
    fun recipeAndArticleTilesOpenTheirPagesInCustomTabs() {
        user("nombre" to "Ana")
        val tabs = opened(home(), R.id.burritosMexicanos, R.id.salmonCondimentado, R.id.fileteEsparragos,
            R.id.hamburguesaBocadillo, R.id.pastelFresa, R.id.alproNoConsumir, R.id.alimentosEnNevera,
            R.id.ahorraEnLaCompra, R.id.plasticoReciclado, R.id.alimentosAntiinflamatorios)
        // All ten tiles open viewing intents for https pages, and no two share a page.
        assertTrue(tabs.all { it.action == Intent.ACTION_VIEW && it.dataString!!.startsWith("https://") })
        assertEquals(10, tabs.map { it.dataString }.distinct().size)
    }

    @Test
    fun productTilesAndProfileOpenTheirScreens() {
        user("nombre" to "Ana María", "photourl" to "http://127.0.0.1:9/ana.png")
        val home = home()
        val products = opened(home, R.id.nutella, R.id.galletasTuc, R.id.yogurDanone, R.id.milka, R.id.kinderBueno,
            R.id.biscotesIntegrales, R.id.espaguetis, R.id.cereales, R.id.biscotesCarrefourBio, R.id.dietNatureDigestive)
        assertTrue(products.all {
            it.component?.className == ResultadoCodigoBarras::class.java.name && it.getStringExtra("venimosDe") == "inicio"
        })
        val codes = products.map { it.getStringExtra("codigoBarras")!! }
        // Each product tile carries a distinct 13-digit barcode, and all set venimosDe to inicio.
        assertTrue(codes.all { it.matches(Regex("\\d{13}")) } && codes.distinct().size == 10)

        // The profile icon opens UserArea and passes the stored name and photo url along as
        // extras.
        val profile = opened(home, R.id.userProfileIcon)[0]
        assertEquals(UserArea::class.java.name, profile.component?.className)
        assertEquals("Ana María", profile.getStringExtra("nombre"))
        assertEquals("http://127.0.0.1:9/ana.png", profile.getStringExtra("photourl"))
    }
}

/** Runs [block] with the url of a server on this machine that answers every path with a 7x5 PNG. */
internal fun <T> withImageServer(block: (String) -> T): T {
    // A blank 7x5 RGB image, so a loaded bitmap can be recognised by its width of 7.
    val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", it) }
    // Port 0 lets the system pick a free port, read back from server.address for the url.
    val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    // Every path gets the same bytes. The length goes in the headers before the body is written.
    server.createContext("/") { it.sendResponseHeaders(200, png.size().toLong()); it.responseBody.use(png::writeTo) }
    server.start()
    // The server is stopped even when block throws, and stop(0) does not wait for open exchanges.
    try {
        return block("http://127.0.0.1:${server.address.port}/")
    } finally {
        server.stop(0)
    }
}

/** Waits for Picasso to show the served PNG in [view]; it hands results over 200 ms later by the clock. */
internal fun awaitServedImage(view: ImageView) = TestSupport.idleUntil {
    // Each poll moves the main looper clock 200 ms forward, then passes once the drawable is a
    // bitmap 7 pixels wide, which tells the served PNG apart from an empty view.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    (view.drawable as? BitmapDrawable)?.bitmap?.width == 7
}
