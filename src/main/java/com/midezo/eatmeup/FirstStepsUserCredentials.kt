package com.midezo.eatmeup

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.midezo.eatmeup.databinding.ActivityFirstStepsUserCredentialsBinding
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * Clase para pedir las credenciales del usuario
 */
class FirstStepsUserCredentials : AppCompatActivity() {

    lateinit var binding : ActivityFirstStepsUserCredentialsBinding
    private lateinit var auth: FirebaseAuth
    private val db: FirebaseFirestore = FirebaseFirestore.getInstance()

    // A check or lookup that fails (no connection, a refused request) is shown instead of crashing
    private val showFailure = CoroutineExceptionHandler { _, e -> runOnUiThread { showAlert(e.message.toString()) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFirstStepsUserCredentialsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Comprueba conexión a internet
        InternetAvailabilityTask(this).checkInternetConnection(this)

        // auth must be set before setListeners, because the continue button's check uses it.
        auth = FirebaseAuth.getInstance()

        setListeners()
    }

    // Clicks
    private fun setListeners() {
        binding.needHelpFSL.setOnClickListener {
            val openContactPage = CustomTabsIntent.Builder().build()
            openContactPage.launchUrl(this, Uri.parse("https://www.help-portal.example"))
            // Forward moves slide in from the right; onBackPressed uses the opposite pair.
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        binding.siguienteBtnFSL.setOnClickListener {
            // Debe haber introducido un email válido
            if(binding.emailIntroducidoFSL.text.toString().isEmpty()){
                binding.emailIntroducidoFSL.error = "El correo electrónico no puede estar vacío"
            } else if(!Patterns.EMAIL_ADDRESS.matcher(binding.emailIntroducidoFSL.text.toString()).matches()){
                binding.emailIntroducidoFSL.error = "El correo electrónico no es válido. Inténtalo de nuevo."
            } else {
                // Corrutina en el hilo principal
                CoroutineScope(Dispatchers.Main).launch(showFailure){
                    val emailUsuario = binding.emailIntroducidoFSL.text.toString()
                    val isUserRegistered = isUserRegisteredInFirebase() // Verificación en Firebase Auth
                    if(isUserRegistered){ // Si ha sido encontrado, ir a pedir pass
                        goToLogin(emailUsuario)
                    } else { // Si no, ir a sign up
                        goToSignUp(emailUsuario)
                    }
                }
            }
        }

        binding.googlePicFSL.setOnClickListener {
            showAlertAccountFusionGoogle()
        }
    }

    internal fun goToSignUp(email: String) {
        val intent = Intent(this, PasswordSignUp::class.java)
        // The "email" key is the extra the next screen reads to prefill the address.
        intent.putExtra("email", email)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    private fun showAlertAccountFusionGoogle() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("‼️ Fusión de cuentas")
        builder.setMessage("Si ya tienes una cuenta de EatMe Up! y te logueas con Google, se fusionarán ambas cuentas. \n\nNo es posible garantizar la integridad de los datos si ya tuviste una cuenta anterior de EatMe Up! normal.\n\n¿Deseas continuar?")

        builder.setPositiveButton("Sí") { _, _ ->
            iniciarSesionConGoogle()
        }

        // The negative button has no action; the dialog just closes.
        builder.setNegativeButton("No") { _, _ ->

        }

        val dialog = builder.create()
        dialog.show()
    }

    private fun iniciarSesionConGoogle() {
        val googleConf = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()

        val googleClient = GoogleSignIn.getClient(this, googleConf)
        // Signing out first clears the cached Google account, so the account chooser appears every
        // time instead of silently reusing the last one.
        googleClient.signOut()

        // Request code 100 must match the branch in onActivityResult that handles the Google
        // result.
        startActivityForResult(googleClient.signInIntent, 100)
    }

    internal fun goToLogin(email: String){
        val intent = Intent(this, PasswordLogin::class.java)
        intent.putExtra("email", email)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    // Verifica si el correo electrónico está registrado en Firebase Auth
    suspend fun isUserRegisteredInFirebase(): Boolean {
        // The email is read from the field on the main thread before the check, so it is the text
        // that the caller has just read and passes on, not a value passed in.
        val emailIntroducido = binding.emailIntroducidoFSL.text.toString()

        return withContext(Dispatchers.IO) {
            val signInMethods = auth.fetchSignInMethodsForEmail(emailIntroducido).await()
            // A null or empty list of sign-in methods counts as not registered; "== true" turns the
            // null case into false.
            signInMethods.signInMethods?.isNotEmpty() == true
        }
    }

    // Sale del activity si se pulsa el botón de ir atrás
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    // Cuando el usuario ha seleccionado una cuenta de Google...
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            100->{
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                try{
                    // A failed or cancelled Google sign-in throws here and is shown by the catch
                    // below; a null account just does nothing.
                    val account = task.getResult(Exception::class.java)
                    if(account != null){
                        val credential = GoogleAuthProvider.getCredential(account.idToken, null)

                        FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener{
                            if(it.isSuccessful) {
                                val isNewUser: Boolean? = it.result?.additionalUserInfo?.isNewUser
                                // A null email, name or photo URL becomes the text "null" here
                                // before it is stored.
                                storeUserInformationAndGoToHome(account.email.toString(),
                                    account.displayName.toString(),
                                    account.photoUrl.toString(),
                                    isNewUser)
                            } else {
                                showAlert(it.exception?.message.toString())
                            }
                        }
                    }
                } catch(e: Exception){
                    showAlert(e.message.toString())
                }
            }
        }
    }

    private fun storeUserInformationAndGoToHome(email: String, nombre: String, photourl: String, isNewUser: Boolean?) {
        val prefs : SharedPreferences.Editor = this.getSharedPreferences(
            "USER_CREDENTIALS",
            Context.MODE_PRIVATE
        ).edit()

        // Coroutina
        GlobalScope.launch(showFailure) {
            var isPremiumUser = false

            // Only an explicit false triggers the premium lookup; a null isNewUser is handled like
            // a new user, so premium stays false.
            if(isNewUser == false){ // Si ya se había logueado antes, comprobar si es premium
                isPremiumUser = isPremiumUser(email)
            }

            // Guardar preferencias como usuario Google con premium o no
            prefs.putString("email", email) // Guardar el correo en las preferencias
            prefs.putString("nombre", nombre) // Guardar nombre
            prefs.putString("photourl", photourl) // Guardar el link de la foto de perfil
            prefs.putBoolean("hasSignedInWithGoogle", true) // Recordar que se ha logueado con Google
            prefs.putBoolean("isPremiumUser", isPremiumUser) // Si tiene premium o no
            // All preferences are written in one apply before moving on, so the next screen sees
            // them together.
            prefs.apply()

            // Guarda el usuario premium en firebase
            if(isPremiumUser){
                // Only premium users are written to Firestore here, with the Google flag set.
                guardarDatosUsuarioEnFirebase(email, nombre, true)
            }

            // Ir a aceptar TOS/privacidad
            val intent = Intent(this@FirstStepsUserCredentials, AcceptTOSAndPrivacyFromGoogle::class.java)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    // Determina si el correo pertenece a un usuario premium o no
    internal suspend fun isPremiumUser(email: String): Boolean {
        val userDoc = db.collection("users").document(email).get().await()
        // A missing document, a missing field or any value other than true all give false.
        return userDoc.exists() && userDoc.getBoolean("isPremiumUser") == true
    }

    // Almacena el usuario en Firestore
    internal fun guardarDatosUsuarioEnFirebase(email: String, nombre: String, hasSignedInWithGoogle: Boolean) {
        // hasSignedInWithGoogle is stored as the text "true" or "false", not as a Firestore
        // boolean.
        val userData = hashMapOf(
            "nombre" to nombre,
            "hasSignedInWithGoogle" to hasSignedInWithGoogle.toString()
        )

        // Merge keeps fields already in the document that this map does not name, such as
        // isPremiumUser.
        db.collection("users").document(email)
            .set(userData, SetOptions.merge())
    }

    private fun showAlert(mensaje:String) {

        val builder = AlertDialog.Builder(this)
        builder.setTitle("Alerta")
        builder.setMessage("Error: $mensaje" + "\n\nContacta con nosotros para obtener asistencia.")
        builder.setPositiveButton("Aceptar", null)

        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

}
