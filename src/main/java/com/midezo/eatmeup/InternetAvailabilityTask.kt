/*
 * Checks network access in two stages. checkInternetConnection first asks ConnectivityManager for
 * an active network, and only if one is connected or connecting does it start a fresh task that
 * tries a TCP connect on a background thread. When either stage fails, the user sees a dialog that
 * cannot be cancelled; its buttons either close every activity in the task or run the whole check
 * again. The context given to the constructor also serves as the Activity that gets finished.
 */
package com.midezo.eatmeup

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.AsyncTask

import androidx.appcompat.app.AlertDialog

import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket

class InternetAvailabilityTask(private val context: Context) : AsyncTask<Void, Void, Boolean>() {

    /**
     * The cast requires the context to be an Activity; any other Context throws ClassCastException
     * when the task is constructed.
     */
    private val activity: Activity = context as Activity

    @Deprecated("Deprecated in Java")
    override fun doInBackground(vararg params: Void?): Boolean {
        return try {
            val timeoutMs = 1500
            val socket = Socket()
            // The "eatmeup.probe.host" and "eatmeup.probe.port" settings point the probe elsewhere.
            val socketAddress = InetSocketAddress(
                System.getProperty("eatmeup.probe.host", "8.8.8.8"),
                System.getProperty("eatmeup.probe.port", "53").toInt()
            )
            // A connect that completes within 1500 ms counts as online; a refusal, an unreachable
            // host or a timeout raises IOException and yields false.
            socket.connect(socketAddress, timeoutMs)
            socket.close()
            true
        } catch (e: IOException) {
            false
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onPostExecute(isInternetAvailable: Boolean) {
        // A successful probe shows nothing, so the calling screen carries on untouched.
        if (!isInternetAvailable) {
            val builder = AlertDialog.Builder(context)
            builder.setTitle(R.string.no_internet_title)
            builder.setMessage("No hay conexión a Internet. Por favor, asegúrate de que estás conectado a una red y vuelve a intentarlo.")
            builder.setNegativeButton("Cerrar aplicación") { _, _ ->
                activity.finishAffinity()
            }
            // Retry restarts the full two-stage check instead of re-executing this task, because
            // an AsyncTask instance can run only once.
            builder.setPositiveButton("Reintentar") { _, _ ->
                checkInternetConnection(context)
            }
            val dialog = builder.create()
            // With both flags off, the dialog closes only through its buttons, so the user must
            // either retry or quit.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }
    }

    fun checkInternetConnection(context: Context) {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo

        if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting) {
            val builder = AlertDialog.Builder(context)
            builder.setTitle(R.string.no_internet_title)
            builder.setMessage("No hay conexión a Internet. Por favor, asegúrate de que estás conectado a una red y vuelve a intentarlo.")
            builder.setPositiveButton("Volver a Intentarlo") { _, _ ->
                checkInternetConnection(context)
            }

            builder.setNegativeButton("Cerrar aplicación") { _, _ ->
                activity.finishAffinity()
            }

            val dialog = builder.create()
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        } else {
            // The network reports a connection, so a new task confirms it with a real socket probe
            // off the main thread.
            InternetAvailabilityTask(context).execute()
        }
    }
}
