/*
 * Builds the home screen: a greeting with the user's first name chosen by the hour of day, the
 * profile photo, and buttons that open fixed web pages or a barcode result screen. The name comes
 * from the USER_CREDENTIALS preferences first. If none is stored, a premium user's name is read
 * once from the Firestore users collection and written back to those preferences. Otherwise the
 * user is sent to NameRequest. onViewCreated fills the user data before wiring the click
 * listeners, and both steps only touch views after onCreateView has returned the inflated root.
 */
package com.midezo.eatmeup

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment

import com.google.firebase.firestore.FirebaseFirestore
import com.midezo.eatmeup.databinding.FragmentHomeScreenBinding
import com.squareup.picasso.Picasso

import java.util.Calendar

/**
 * The only state held is the view binding and a Firestore handle. Every user value is re-read from
 * USER_CREDENTIALS at each use, so a value written there shows up on the next read without any
 * refresh.
 */
class HomeScreenFragment : Fragment() {

    /**
     * Assigned in onCreate and again in onCreateView. Every later read of binding refers to the
     * onCreateView inflation, whose root becomes the fragment's view.
     */
    private lateinit var binding: FragmentHomeScreenBinding

    /**
     * Fetched once per fragment instance and used only for the single read of the users
     * collection.
     */
    private val db = FirebaseFirestore.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentHomeScreenBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated against the container without attaching it (false), because the fragment
        // manager attaches the returned root itself. This replaces the binding made in onCreate.
        binding = FragmentHomeScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setUserData may start an asynchronous Firestore read, so the greeting can change after
        // setListeners has already run.
        setUserData()
        setListeners()
    }

    /**
     * Picks one of three name sources in order: the stored name, then the premium Firestore
     * profile, then the NameRequest screen. The photo step below runs in every case and does not
     * wait for Firestore.
     */
    private fun setUserData() {
        // Obtener el nombre del usuario de SharedPreferences
        val nombreCompleto = obtenerNombreUsuarioCompletoDeSharedPreferences()
        // Both the literal text "null" and an empty value count as no name. Any other value is
        // shown by its first space-separated word, e.g. "Ana María López" gives "Ana". A value
        // that starts with a space gives an empty first word.
        if (nombreCompleto != "null" && nombreCompleto != "") {
            // Mostrar solo el primer nombre del usuario
            actualizarUI(nombreCompleto.split(" ")[0])
        } else if (isPremiumUserFromSharedPreferences()) {
            // Obtener el nombre del usuario desde Firebase
            obtenerNombreUsuarioCompletoDeFirebase { nombreCompletoFirebase ->
                if (nombreCompletoFirebase != "null" && nombreCompletoFirebase != "") {
                    // Almacenar el nombre en SharedPreferences
                    guardarNombreDelUsuario(nombreCompletoFirebase)
                    // Mostrar solo el primer nombre del usuario
                    actualizarUI(nombreCompletoFirebase.split(" ")[0])
                } else if (isAdded) {
                    // The premium profile has no usable name, so the user is asked for one, unless
                    // the home has been left while the read ran.
                    startActivity(Intent(requireContext(), NameRequest::class.java))
                    // The ?. call skips the slide animation if the fragment no longer has an
                    // activity when the reply arrives.
                    activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                }
            }
        } else {
            // A non-premium user with no stored name is sent to NameRequest at once. This runs
            // during onViewCreated, so the fragment is attached and requireContext does not throw
            // here.
            startActivity(Intent(requireContext(), NameRequest::class.java))
            activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        // Establecer la imagen de perfil del usuario
        val photoUrl = obtenerImagenURL()
        // Skips Picasso when no photo URL was stored, which is the getter's default, and leaves
        // the icon as the layout set it.
        if (photoUrl != "") {
            // Picasso loads the image asynchronously and places it into the ImageView when it
            // arrives.
            Picasso.get().load(photoUrl).into(binding.userProfileIcon)
        }
    }

    /**
     * Sets both header texts from the hour alone; the name is passed in already cut to its first
     * word.
     */
    private fun actualizarUI(nombreUsuario: String) {
        val calendar = Calendar.getInstance()
        // HOUR_OF_DAY is 0 to 23 in the device's default time zone.
        val horaActual = calendar.get(Calendar.HOUR_OF_DAY)

        // Definir el saludo y el mensaje basados en la hora actual
        val (saludo, mensaje) = when {
            horaActual in 6..11 -> "Buenos días, $nombreUsuario" to "¿Qué desayunamos hoy?"
            horaActual in 12..18 -> "Buenas tardes, $nombreUsuario" to "¿Qué comemos hoy?"
            // Hours 0 to 5 fall through to the else branch with the same night texts as 19 to 23.
            // At 18:45 the hour is 18, so the afternoon texts still apply; at 05:59 the night
            // texts apply; at 06:00 the morning texts apply.
            horaActual in 19..23 -> "Buenas noches, $nombreUsuario" to "¿Qué cenamos hoy?"
            else -> "Buenas noches, $nombreUsuario" to "¿Qué cenamos hoy?" // Valor por defecto para la madrugada
        }

        // Actualizar los textos en la interfaz de usuario
        binding.welcomeUser.text = saludo
        binding.whatWeEatin.text = mensaje
    }

    /**
     * Writes under "nombre", the same key obtenerNombreUsuarioCompletoDeSharedPreferences and the
     * profile button read, so the Firestore name is used on the next home visit without another
     * network read. apply updates the in-memory values at once and writes to disk in the
     * background. With no activity, nothing is saved.
     */
    private fun guardarNombreDelUsuario(nombre: String) {
        val sharedPreferences = activity?.getSharedPreferences("USER_CREDENTIALS", Context.MODE_PRIVATE)
        val editor = sharedPreferences?.edit()
        editor?.putString("nombre", nombre)
        editor?.apply()
    }

    /**
     * The callback fires only when the user is premium and the read succeeds. On failure, or for a
     * non-premium user, it is never called, so the caller shows no greeting and does not open
     * NameRequest.
     */
    private fun obtenerNombreUsuarioCompletoDeFirebase(callback: (String) -> Unit) {
        val premium = isPremiumUserFromSharedPreferences()
        var fullName = ""
        if (premium) {
            // The document id is the email stored in USER_CREDENTIALS.
            db.collection("users").document(obtenerEmail()).get()
                .addOnSuccessListener { documentSnapshot ->
                    fullName = documentSnapshot?.getString("nombre") ?: ""
                    callback(fullName)
                }
        }
    }

    /**
     * Returns false when the fragment has no activity or the flag was never stored.
     */
    private fun isPremiumUserFromSharedPreferences(): Boolean {
        val sharedPreferences = activity?.getSharedPreferences("USER_CREDENTIALS", Context.MODE_PRIVATE)
        return sharedPreferences?.getBoolean("isPremiumUser", false) ?: false
    }

    /**
     * Read at setup and again on each profile-icon click, so a photo URL stored later is passed
     * along on the next click.
     */
    private fun obtenerImagenURL(): String {
        val sharedPreferences = activity?.getSharedPreferences("USER_CREDENTIALS", Context.MODE_PRIVATE)
        return sharedPreferences?.getString("photourl", "") ?: ""
    }

    /**
     * Falls back to "" when there is no activity or no stored name, which setUserData treats the
     * same as "null".
     */
    private fun obtenerNombreUsuarioCompletoDeSharedPreferences(): String {
        val sharedPreferences = activity?.getSharedPreferences("USER_CREDENTIALS", Context.MODE_PRIVATE)
        return sharedPreferences?.getString("nombre", "") ?: ""
    }

    /**
     * With no stored email this yields "", and that value is what gets passed to document().
     */
    private fun obtenerEmail(): String {
        val sharedPreferences = activity?.getSharedPreferences("USER_CREDENTIALS", Context.MODE_PRIVATE)
        return sharedPreferences?.getString("email", "") ?: ""
    }

    /**
     * No handler caches anything. Each one builds its intent when tapped, so the values come from
     * preferences at click time.
     */
    private fun setListeners() {
        binding.userProfileIcon.setOnClickListener {
            val intent = Intent(activity, UserArea::class.java)
            // Read at click time, so a name the Firestore callback saved after the screen opened
            // is included.
            intent.putExtra("nombre", obtenerNombreUsuarioCompletoDeSharedPreferences())
            intent.putExtra("photourl", obtenerImagenURL())
            startActivity(intent)
            activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        binding.burritosMexicanos.setOnClickListener {
            // Each recipe button builds a default Custom Tab for one fixed address. launchUrl
            // needs a Context, which requireContext supplies while the fragment is attached.
            val intentBuilder = CustomTabsIntent.Builder()
            val customTabsIntent = intentBuilder.build()
            val url = Uri.parse("https://www.recetasgratis.net/receta-de-burritos-mexicanos-de-carne-picada-55349.html")
            customTabsIntent.launchUrl(requireContext(), url)
        }

        binding.salmonCondimentado.setOnClickListener {
            val intentBuilder = CustomTabsIntent.Builder()
            val customTabsIntent = intentBuilder.build()
            val url = Uri.parse("https://www.recetasgratis.net/receta-de-salmon-a-la-plancha-a-las-finas-hierbas-65819.html")
            customTabsIntent.launchUrl(requireContext(), url)
        }

        binding.fileteEsparragos.setOnClickListener {
            val intentBuilder = CustomTabsIntent.Builder()
            val customTabsIntent = intentBuilder.build()
            val url = Uri.parse("https://superpola.com/recetas/filete-de-res-sellado-con-esparragos/")
            customTabsIntent.launchUrl(requireContext(), url)
        }

        binding.hamburguesaBocadillo.setOnClickListener {
            val intentBuilder = CustomTabsIntent.Builder()
            val customTabsIntent = intentBuilder.build()
            val url = Uri.parse("https://www.hogarmania.com/cocina/recetas/aperitivos/mini-hamburguesas-de-carne-picada-y-queso-con-bacon-mostaza.html")
            customTabsIntent.launchUrl(requireContext(), url)
        }

        binding.pastelFresa.setOnClickListener {
            val intentBuilder = CustomTabsIntent.Builder()
            val customTabsIntent = intentBuilder.build()
            val url = Uri.parse("https://www.bonviveur.es/recetas/tarta-de-fresas")
            customTabsIntent.launchUrl(requireContext(), url)
        }

        binding.nutella.setOnClickListener {
            // Each product button opens ResultadoCodigoBarras with a fixed barcode string in place
            // of a scan. The "venimosDe" value "inicio" tells that screen the request came from
            // home. The only link between a button and its code is the extra set here.
            val intent = Intent(activity, ResultadoCodigoBarras::class.java)
            intent.putExtra("codigoBarras", "8000500227848")
            intent.putExtra("venimosDe", "inicio")
            startActivity(intent)
            activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        binding.galletasTuc.setOnClickListener {
            // Same extras and animation as the button above; only the barcode string differs.
            val intent = Intent(activity, ResultadoCodigoBarras::class.java)
            intent.putExtra("codigoBarras", "5410041001204")
            intent.putExtra("venimosDe", "inicio")
            startActivity(intent)
            activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        binding.yogurDanone.setOnClickListener {
            val intent = Intent(activity, ResultadoCodigoBarras::class.java)
            intent.putExtra("codigoBarras", "8410500006082")
            intent.putExtra("venimosDe", "inicio")
            startActivity(intent)
            activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        binding.milka.setOnClickListener {
            val intent = Intent(activity, ResultadoCodigoBarras::class.java)
            intent.putExtra("codigoBarras", "3045140105502")
            intent.putExtra("venimosDe", "inicio")
            startActivity(intent)
            activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        binding.kinderBueno.setOnClickListener {
            val intent = Intent(activity, ResultadoCodigoBarras::class.java)
            intent.putExtra("codigoBarras", "8000500037560")
            intent.putExtra("venimosDe", "inicio")
            startActivity(intent)
            activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        binding.biscotesIntegrales.setOnClickListener {
            val intent = Intent(activity, ResultadoCodigoBarras::class.java)
            intent.putExtra("codigoBarras", "7300400481595")
            intent.putExtra("venimosDe", "inicio")
            startActivity(intent)
            activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        // The remaining product buttons repeat the pattern, so adding one means copying a block
        // and changing only the binding field and the barcode string.
        binding.espaguetis.setOnClickListener {
            val intent = Intent(activity, ResultadoCodigoBarras::class.java)
            intent.putExtra("codigoBarras", "8076800195057")
            intent.putExtra("venimosDe", "inicio")
            startActivity(intent)
            activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        binding.cereales.setOnClickListener {
            val intent = Intent(activity, ResultadoCodigoBarras::class.java)
            intent.putExtra("codigoBarras", "3168930010265")
            intent.putExtra("venimosDe", "inicio")
            startActivity(intent)
            activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        binding.biscotesCarrefourBio.setOnClickListener {
            val intent = Intent(activity, ResultadoCodigoBarras::class.java)
            intent.putExtra("codigoBarras", "3560070308316")
            intent.putExtra("venimosDe", "inicio")
            startActivity(intent)
            activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        binding.dietNatureDigestive.setOnClickListener {
            val intent = Intent(activity, ResultadoCodigoBarras::class.java)
            intent.putExtra("codigoBarras", "8410376023831")
            intent.putExtra("venimosDe", "inicio")
            startActivity(intent)
            activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        binding.alproNoConsumir.setOnClickListener {
            // The article buttons from here on use the same Custom Tab pattern as the recipe
            // buttons, each with its own fixed address.
            val intentBuilder = CustomTabsIntent.Builder()
            val customTabsIntent = intentBuilder.build()
            val url = Uri.parse("https://www.20minutos.es/noticia/5108762/0/proteinas-gluten-leche-sanidad-5108762/")
            customTabsIntent.launchUrl(requireContext(), url)
        }

        binding.alimentosEnNevera.setOnClickListener {
            val intentBuilder = CustomTabsIntent.Builder()
            val customTabsIntent = intentBuilder.build()
            val url = Uri.parse("https://www.20minutos.es/gastronomia/productos/donde-colocar-alimentos-nevera-5107386/")
            customTabsIntent.launchUrl(requireContext(), url)
        }

        binding.ahorraEnLaCompra.setOnClickListener {
            val intentBuilder = CustomTabsIntent.Builder()
            val customTabsIntent = intentBuilder.build()
            val url = Uri.parse("https://www.20minutos.es/imagenes/gastronomia/alimentos-que-merece-mas-la-pena-comprarlos-que-hacerlos-tu-mismo-5105006/")
            customTabsIntent.launchUrl(requireContext(), url)
        }

        binding.plasticoReciclado.setOnClickListener {
            val intentBuilder = CustomTabsIntent.Builder()
            val customTabsIntent = intentBuilder.build()
            val url = Uri.parse("https://www.20minutos.es/gastronomia/productos/son-seguros-los-plasticos-reciclados-para-envasar-alimentos-5102913/")
            customTabsIntent.launchUrl(requireContext(), url)
        }

        // Last of the article links. Like the others, it builds a fresh Custom Tabs intent on
        // every tap rather than sharing one.
        binding.alimentosAntiinflamatorios.setOnClickListener {
            val intentBuilder = CustomTabsIntent.Builder()
            val customTabsIntent = intentBuilder.build()
            val url = Uri.parse("https://www.20minutos.es/salud/nutricion/mejores-alimentos-inflamacion-intestino-sistema-inmune-5101948/")
            customTabsIntent.launchUrl(requireContext(), url)
        }
    }
}
