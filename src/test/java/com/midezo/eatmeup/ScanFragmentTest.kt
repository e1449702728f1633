/*
 * Tests the scanning screen, opened as ActivityForFragments with venimosDe set to escaneo. The
 * CodeScannerView is fed decoded results and camera errors directly, and the camera permission's
 * grant, denial and rationale are set through Robolectric's shadows. A decoded code must open
 * ResultadoCodigoBarras with that code and the escaneo origin, and a camera error must show its
 * alert. A missing permission must lead to the permission dialog, whose buttons open the app's
 * settings or check the permission again.
 */
package com.midezo.eatmeup

import android.Manifest.permission.CAMERA
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.budiyev.android.codescanner.CodeScannerView
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ScanFragmentTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun scan() = Robolectric.buildActivity(
        ActivityForFragments::class.java, Intent(app, ActivityForFragments::class.java).putExtra("venimosDe", "escaneo")
    ).setup().get()

    private fun scanner(activity: ActivityForFragments) = activity.findViewById<CodeScannerView>(R.id.scanner_view)

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun text(dialog: AlertDialog, id: Int = androidx.appcompat.R.id.alertTitle) =
        dialog.findViewById<TextView>(id)!!.text.toString()

    /**
     * Idles after the click, so the button handler and anything it posts have run before the next
     * assertion.
     */
    private fun click(dialog: AlertDialog, button: Int) {
        dialog.getButton(button).performClick()
        TestSupport.idle()
    }

    private fun assertScanOpensProduct(activity: ActivityForFragments, code: String) {
        // Only the result's text, and not its format, is expected to reach the started intent.
        assertTrue(scanner(activity).deliverDecodedBarcode(Result(code, null, null, BarcodeFormat.EAN_13)))
        val product = shadowOf(activity).nextStartedActivity
        assertEquals(ResultadoCodigoBarras::class.java.name, product.component?.className)
        assertEquals(code, product.getStringExtra("codigoBarras"))
        assertEquals("escaneo", product.getStringExtra("venimosDe"))
    }

    @Test
    fun decodedBarcodeOpensTheProduct() {
        // Granting the camera before the screen starts means no permission request is needed, so
        // the scanner can run.
        shadowOf(app).grantPermissions(CAMERA)
        assertScanOpensProduct(scan(), "8410500006082")
    }

    @Test
    fun cameraErrorShowsItsAlert() {
        shadowOf(app).grantPermissions(CAMERA)
        assertTrue(scanner(scan()).deliverCameraError(RuntimeException("cámara ocupada")))
        assertEquals("📸❌ Error de cámara", text(dialog()))
        assertTrue(text(dialog(), android.R.id.message).contains("cámara ocupada"))
    }

    @Test
    fun deniedPermissionIsRequestedAndItsDenialExplained() {
        val activity = scan()
        // Without a grant, starting the screen must request exactly the camera permission and
        // nothing else.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(CAMERA), request.requestedPermissions.toList())
        // Answering the request with a denial takes the place of the system dialog and must bring
        // up the explanation.
        activity.onRequestPermissionsResult(request.requestCode, arrayOf(CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("📸🔑 Permiso de cámara", text(dialog()))
    }

    @Test
    fun rationaleLeadsToSettingsOrBackToScanning() {
        // With a rationale due, the screen explains first instead of requesting, so the permission
        // dialog is already showing after setup.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(CAMERA, true)
        val activity = scan()
        val first = dialog()
        assertEquals("📸🔑 Permiso de cámara", text(first))
        click(first, BUTTON_POSITIVE)
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings intent targets this app's own package.
        assertEquals("package:com.midezo.eatmeup", settings.dataString)

        // A camera failure without the permission asks again; so does "ya lo he permitido" while still denied.
        scanner(activity).deliverCameraError(SecurityException("sin permiso"))
        val second = dialog()
        assertNotSame(first, second)
        // Going back to scanning while the permission is still denied must show a new permission
        // dialog rather than keep the old one.
        click(second, BUTTON_NEGATIVE)
        val third = dialog()
        assertNotSame(second, third)
        assertEquals("📸🔑 Permiso de cámara", text(third))

        // Once the permission is granted, the same negative button resumes scanning, and a decoded
        // code then opens its product.
        shadowOf(app).grantPermissions(CAMERA)
        click(third, BUTTON_NEGATIVE)
        assertScanOpensProduct(activity, "5410041001204")
    }
}
