/*
 * Shows the product history kept in the "HISTORIAL_PRODUCTOS" shared preferences as a list of
 * tappable rows. onCreateView checks whether that store holds any entries and sets the list, clear
 * button and empty message to match. If it does, a main-thread coroutine builds one row per stored
 * barcode, fetching each product's JSON off the main thread, and the loading layout stays up until
 * the rows are done. The job is kept in loadingRows so onDestroyView can cancel it. The clear
 * button wipes the store and switches to the empty-state views.
 */
package com.midezo.eatmeup

import android.content.Context.MODE_PRIVATE
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.midezo.eatmeup.databinding.FragmentHistoryBinding
import com.squareup.picasso.Picasso
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class HistoryFragment: Fragment() {

    /**
     * Assigned in onCreate and again in onCreateView; every later method acts on whichever binding
     * was assigned last, which from onCreateView on is the one returned as the view.
     */
    private lateinit var binding: FragmentHistoryBinding

    // The rows being loaded into the current view; cancelled with that view
    private var loadingRows: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        val localContext = requireContext()

        InternetAvailabilityTask(localContext).checkInternetConnection(localContext)

        super.onCreate(savedInstanceState)

        binding = FragmentHistoryBinding.inflate(layoutInflater)
        setInitVisibility()
        setListeners()

    }

    /**
     * Called before the history is read, so the loading layout shows until showHistoryProducts or
     * the row coroutine hides it.
     */
    private fun setInitVisibility() {

        binding.loadingHistoryLayout.visibility = VISIBLE

    }

    private fun setListeners() {

        binding.borrarHistorial.setOnClickListener {

            // Removes every key in the store; apply updates the in-memory values at once, so the
            // next showHistoryProducts finds the history empty even before the disk write ends.
            val sharedPreferences = requireActivity().getSharedPreferences("HISTORIAL_PRODUCTOS", MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.clear()
            editor.apply()

            // Rows already added stay in the list layout; they are only hidden with the scroll
            // view.
            binding.borrarHistorial.visibility = INVISIBLE
            binding.scrollViewHistorial.visibility = INVISIBLE
            binding.historialVacio.visibility = VISIBLE

            Toast.makeText(requireContext(),"Historial borrado correctamente",Toast.LENGTH_SHORT).show()

        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = FragmentHistoryBinding.inflate(inflater, container, false)

        setInitVisibility()
        showHistoryProducts()
        setListeners()

        return binding.root

    }

    override fun onDestroyView() {
        // Cancelling before the view goes stops addLayouts at its next suspension point, the IO
        // download, so no row is attached to a binding whose view was destroyed.
        loadingRows?.cancel()
        super.onDestroyView()
    }

    private fun showHistoryProducts() {

        val sharedPreferences = requireActivity().getSharedPreferences("HISTORIAL_PRODUCTOS", MODE_PRIVATE)
        val contenidoHistorialSharedPreferences = sharedPreferences.all
        // Any entry, whatever its value type, counts as a scanned product.
        val haEscaneadoAlgunProducto = contenidoHistorialSharedPreferences.isNotEmpty()

        if (haEscaneadoAlgunProducto) {

            // El historial contiene productos escaneados
            binding.scrollViewHistorial.visibility = VISIBLE
            binding.borrarHistorial.visibility = VISIBLE

            binding.historialVacio.visibility = INVISIBLE

            // The loading layout stays visible until addLayouts returns, including when it stops
            // early after detach. The work ends with this view, so it never reaches a newer one.
            loadingRows = CoroutineScope(Dispatchers.Main).launch {

                // If the job is cancelled, this call throws and the line after it is skipped.
                addLayouts(contenidoHistorialSharedPreferences,sharedPreferences)

                // Todos los layouts se han anadido y ya se puede dejar de mostar carga
                binding.loadingHistoryLayout.visibility = INVISIBLE

            }

        } else {

            // La guarda fue creada y no contiene ningun producto escaneado
            binding.loadingHistoryLayout.visibility = INVISIBLE
            binding.borrarHistorial.visibility = INVISIBLE
            binding.scrollViewHistorial.visibility = INVISIBLE

            binding.historialVacio.visibility = VISIBLE

        }

    }

    /**
     * The map supplies the keys and their order; each value is then read through the preferences
     * with getString, defaulting to "" when the key is gone.
     */
    private suspend fun addLayouts(historialProductosMap: MutableMap<String, *>, historialProductos: SharedPreferences) {

        withContext(Dispatchers.Main) {

            val linearLayoutHistorialFinal = binding.linearLayoutHistorialFinal

            // Keys are walked in the reverse of the order the map yields them. With three keys the
            // rows get top margins 0, 30 and 30.
            for ((index, clave) in historialProductosMap.keys.reversed().withIndex()) {

                // Returning from withContext ends addLayouts normally, so the caller then hides
                // the loading layout.
                val context = context ?: return@withContext
                val linearLayoutParaProductoEscaneado = LinearLayout(context)
                linearLayoutParaProductoEscaneado.orientation = LinearLayout.HORIZONTAL
                linearLayoutParaProductoEscaneado.setBackgroundResource(R.drawable.rounded_white_for_layouts)

                // Read once per row and captured by this row's click listener, so each row opens
                // its own barcode.
                val codigoBarras = historialProductos.getString(clave, "")

                linearLayoutParaProductoEscaneado.setOnClickListener {

                    val transicion = Intent(requireContext(), ResultadoCodigoBarras::class.java)
                    transicion.putExtra("codigoBarras", codigoBarras)
                    transicion.putExtra("venimosDe", "historial")
                    startActivity(transicion)
                    activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

                }

                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )

                if (index == 0) {

                    layoutParams.setMargins(30, 0, 30, 0)

                } else {

                    layoutParams.setMargins(30, 30, 30, 0)

                }

                linearLayoutParaProductoEscaneado.layoutParams = layoutParams

                // Rows are built one after another: each waits for its own download before the
                // next starts, and they appear in order.
                val json = withContext(Dispatchers.IO) {

                    getJSON(codigoBarras!!)

                }

                // El fragment puede haberse desvinculado durante la descarga
                val contextAfterDownload = this@HistoryFragment.context ?: return@withContext
                val imageViewImagen = ImageView(contextAfterDownload)

                val imagenURL = getImageOfTheProductURL(json)
                // With no URL Picasso is not called and the image view stays blank.
                if (imagenURL != "") Picasso.get().load(imagenURL).into(imageViewImagen)

                // A fixed 300 by 250 pixel box; FIT_XY stretches the picture to fill it whatever
                // its aspect ratio.
                imageViewImagen.layoutParams = LinearLayout.LayoutParams(300, 250)
                imageViewImagen.scaleType = ImageView.ScaleType.FIT_XY

                val nombreProducto = TextView(contextAfterDownload)

                nombreProducto.text = getProductName(json)
                nombreProducto.setTextColor(Color.BLACK)
                nombreProducto.setTypeface(null, Typeface.BOLD)
                nombreProducto.setPadding(20, 0, 20, 0)
                nombreProducto.textSize = 20f

                // Zero width with weight 2 lets the name take all horizontal space left beside the
                // fixed-width image.
                val linearLayoutParams = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    2.0f
                )

                linearLayoutParams.gravity = Gravity.CENTER_VERTICAL
                nombreProducto.layoutParams = linearLayoutParams

                linearLayoutParaProductoEscaneado.addView(imageViewImagen)
                linearLayoutParaProductoEscaneado.addView(nombreProducto)

                linearLayoutHistorialFinal.addView(linearLayoutParaProductoEscaneado)
                // Bottom padding grows by 30 per row, so after three rows it is the starting
                // padding plus 90.
                linearLayoutHistorialFinal.setPadding(0,0,0,linearLayoutHistorialFinal.paddingBottom + 30)

            }

        }

    }

    /**
     * optJSONObject gives null when "product" is absent, and null == true is false, so the
     * getJSONObject call runs only when both keys exist.
     */
    private fun getProductName(json: JSONObject): String {

        var productoNombre = ""
        // A response with no "product" object, or a missing name, yields an empty string.
        if (json.optJSONObject("product")?.has("product_name") == true)
            productoNombre = json.getJSONObject("product").getString("product_name")

        return productoNombre

    }

    /**
     * Returns whatever ProductJsonLoader(codigo).loadOrEmpty() yields, always run on the IO
     * dispatcher whichever context the caller is in.
     */
    private suspend fun getJSON(codigo: String): JSONObject {

        return withContext(Dispatchers.IO) {

            // A failed download or an unreadable answer gives a row with no name or image
            ProductJsonLoader(codigo).loadOrEmpty()

        }

    }

    /**
     * Uses the same guard as getProductName: only a "product" object holding "image_url" gives a
     * URL, anything else gives "".
     */
    private fun getImageOfTheProductURL(json: JSONObject): String {

        var imagenURL = ""
        // A missing product or image_url leaves an empty string.
        if (json.optJSONObject("product")?.has("image_url") == true)
            imagenURL = json.getJSONObject("product").getString("image_url")

        return imagenURL

    }

}
