package com.midezo.eatmeup

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.CodeScannerView
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ErrorCallback
import com.budiyev.android.codescanner.ScanMode
import com.midezo.eatmeup.databinding.FragmentScanBinding

/**
 * Scans barcodes with the back camera and opens ResultadoCodigoBarras with the code it reads.
 */
class ScanFragment : Fragment() {
    private lateinit var  binding: FragmentScanBinding
    private lateinit var scannerView: CodeScannerView
    private lateinit var codescanner: CodeScanner

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentScanBinding.inflate(inflater, container, false)
        // This must run before onResume, which calls codescanner.startPreview(). Otherwise the
        // lateinit field is uninitialized and throws. The preview starts here only if permission
        // was already granted.
        startScanning()
        // Solicita permiso para usar la cámara
        requestCameraPermission()
        return binding.root
    }

    // Función para iniciar la cámara y escanear códigos de barras
    private fun startScanning() {
        // scannerView es necesario para algunas funciones de la API
        scannerView = binding.scannerView
        codescanner = CodeScanner(requireContext(), scannerView)

        /*
        * este código es necesario para que la cámara funcione.
        * También es necesario para que funcione el AutoFocus y el Flash y espeficiar que lea todos los formatos de código de barras.
        * */
        codescanner.apply {
            camera = CodeScanner.CAMERA_BACK
            formats = CodeScanner.ALL_FORMATS
            autoFocusMode = AutoFocusMode.SAFE
            // SINGLE stops decoding after the first result. The startPreview in onResume restarts
            // scanning when the user comes back to this screen.
            scanMode = ScanMode.SINGLE
            isAutoFocusEnabled = true
            isFlashEnabled = false
        }

        /*
        * Al leer un código de barras se ejecuta el asíncrono y se pasa a la actividad ResultadoCodigoBarras
        * */
        codescanner.decodeCallback = DecodeCallback { result ->
            requireActivity().runOnUiThread {
                val intent = Intent(
                    requireContext(),
                    ResultadoCodigoBarras::class.java)
                intent.putExtra("codigoBarras", result.text.toString())
                // "escaneo" marks the scan screen as the origin. ResultadoCodigoBarras later
                // forwards this value when it returns.
                intent.putExtra("venimosDe", "escaneo")
                startActivity(intent)
                activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        }

        /*
        * Depende del error se mostrará una alerta destinada para ello.
        * Se proponen dos alertas diferentes si es un error de permisos o de fallo de la API.
        * */
        codescanner.errorCallback = ErrorCallback {
            requireActivity().runOnUiThread {
                // A missing permission gets the permission request again, not the camera-failure
                // alert.
                if (!checkCameraPermission()) {
                    requestCameraPermission()
                } else {
                    showAlertAndGoToSettings("📸❌ Error de cámara", "No se ha podido inicializar la cámara: " +
                            "${it.message}" + ".\n\nPor favor, comprueba que la cámara está disponible " +
                            "y que la aplicación tiene los permisos necesarios.\n\nDe ser así y " +
                            "fallar nuevamente, contáctanos para más asistencia.")
                }
            }
        }

        /*
        * Si el usuario permite el acceso a la cámara, se inicia la vista previa
        * */
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            codescanner.startPreview()
        }
    }

    /*
    * Se cuestiona al usuario para ir a los ajustes de la aplicación y permitir el acceso a la cámara
    * Ésta no es una alerta por defecto, sino que al crearla nos permite elegir los títulos y las acciones
    * */
    private fun showAlertAndGoToSettings(tituloAlerta: String, mensajeAlerta: String) {
        val alertDialog = AlertDialog.Builder(requireContext())
        alertDialog.setTitle(tituloAlerta)
        alertDialog.setMessage(mensajeAlerta)
        alertDialog.setPositiveButton("Permitir") { _, _ ->
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The "package" URI opens this app's own details page in the system settings.
            intent.data = Uri.fromParts("package", requireActivity().packageName, null)
            startActivity(intent)
        }

        /*
        * Si el usuario responde al primer mensaje que lo permitió en los ajustes, volvemos a intentar iniciar
        * la cámara, para ello comprobamos el permiso antes
        * */
        alertDialog.setNegativeButton("Ya lo he permitido") { _, _ ->
            if (checkCameraPermission()) {
                // This builds a new CodeScanner that replaces the one in codescanner, once the old
                // one has let the camera go.
                codescanner.releaseResources()
                startScanning()
            } else {
                showAlertAndGoToSettings("📸🔑 Permiso de cámara", "Se necesita el permiso de la cámara " +
                        "para escanear códigos de barras.\n\nPermite la cámara en los ajustes " +
                        "de la aplicación y vuelve a intentarlo.")
            }
        }
        val dialog = alertDialog.create()
        dialog.show()
    }

    private fun checkCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    /*
    * Con esta función pedimos el permiso para usar la cámara.
    * */
    private fun requestCameraPermission() {
        // This is true after an earlier denial, and then the settings dialog is shown instead of
        // the system prompt. It is false on the first request and after "don't ask again".
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(),
                Manifest.permission.CAMERA
            )
        ) {
            showAlertAndGoToSettings(
                "📸🔑 Permiso de cámara",
                "Se necesita el permiso de la cámara para escanear códigos de barras.\n\n" +
                        "Permite la cámara en los ajustes de la aplicación y vuelve a intentarlo."
            )
        } else {
            // Asked through the fragment, so that its result reaches onRequestPermissionsResult
            requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                CAMERA_PERMISSION_REQUEST_CODE
            )
        }

    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
        ) {
            if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
                // An empty grantResults means the request was interrupted, and it is treated as a
                // denial.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startScanning()
                } else {
                    showAlertAndGoToSettings(
                        "📸🔑 Permiso de cámara",
                        "Se necesita el permiso de la cámara para escanear códigos de barras.\n\n" +
                                "Permite la cámara en los ajustes de la aplicación y vuelve a intentarlo."
                    )
                }
            }

    }

    override fun onResume() {
        super.onResume()
        codescanner.startPreview()
    }

    override fun onPause() {
        // Esto nos da algo de rendimiento, al liberar recursos cuando no se usa
        codescanner.releaseResources()
        // Camera resources are released before the fragment finishes pausing.
        super.onPause()
    }

    companion object {
        /**
         * Any value works, as long as it matches the check in onRequestPermissionsResult.
         */
        private const val CAMERA_PERMISSION_REQUEST_CODE = 123
    }
}
