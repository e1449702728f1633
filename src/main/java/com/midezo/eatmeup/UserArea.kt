/*
 * Shows the signed-in user's account screen: the name and profile picture come from the launching
 * intent, and the current plan comes from the USER_CREDENTIALS preferences. Its buttons open other
 * screens, log out, or redeem a promotional code. A code is checked asynchronously against the
 * promotional_codes Firestore collection. On success the user is marked premium locally and in the
 * users collection, the premium layout is shown, and the code's remaining usages drop by one. The
 * licences and Open Food Facts text views are hidden while typing, driven both by focus on the
 * code field and by changes in the root view's height. onCreate must call setUserData before
 * setupKeyboardVisibilityListener, because setUserData assigns the lateinit text view fields those
 * listeners toggle.
 */
package com.midezo.eatmeup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.midezo.eatmeup.databinding.ActivityUserAreaBinding
import com.squareup.picasso.Picasso

class UserArea : AppCompatActivity() {
    lateinit var binding: ActivityUserAreaBinding
    /**
     * Hidden and shown together with openFoodFactsTextView. Both are assigned in setUserData, so
     * touching either earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var licenciasTextView: TextView
    private lateinit var openFoodFactsTextView: TextView
    private val db = FirebaseFirestore.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserAreaBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Check if there's an Internet connection
        InternetAvailabilityTask(this).checkInternetConnection(this)

        setUserData()
        setListeners()
        setupKeyboardVisibilityListener()
    }

    /**
     * A drop of more than 100 dp in the content root's height between two layout passes counts as
     * the keyboard opening, and a rise of that size counts as it closing. For example, at density
     * 2.0 the threshold is 200 px, so a height going from 1800 to 1100 px hides the text views.
     */
    private fun setupKeyboardVisibilityListener() {
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        val activityRootView = rootView.getChildAt(0)

        activityRootView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            // Zero means no layout has been measured yet, so the first pass only records the
            // height.
            private var previousHeight = 0

            private val DEFAULT_KEYBOARD_HEIGHT_DP = 100

            override fun onGlobalLayout() {
                val currentHeight = activityRootView.height

                if (previousHeight != 0) {
                    // Changes within the threshold either way, such as small relayouts, leave
                    // visibility as it is.
                    if (previousHeight > currentHeight + dpToPx(DEFAULT_KEYBOARD_HEIGHT_DP)) {
                        // Keyboard is shown
                        hideTextViews()
                    } else if (previousHeight + dpToPx(DEFAULT_KEYBOARD_HEIGHT_DP) < currentHeight) {
                        // Keyboard is hidden
                        showTextViews()
                    }
                }

                // Updated on every pass, so each comparison is against the immediately preceding
                // layout rather than the first one.
                previousHeight = currentHeight
            }
        })
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating, so 100 dp at density 2.625
     * gives 262.5 + 0.5, which becomes 263 px.
     */
    private fun dpToPx(dp: Int): Int {
        val density = resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }

    private fun hideTextViews() {
        licenciasTextView.visibility = View.GONE
        openFoodFactsTextView.visibility = View.GONE
    }

    private fun showTextViews() {
        licenciasTextView.visibility = View.VISIBLE
        openFoodFactsTextView.visibility = View.VISIBLE
    }

    /**
     * Reports through the callback rather than a return value because the Firestore read completes
     * later. A code is valid only when its document exists and has a usages value above zero; a
     * missing usages field counts as invalid. Only a success listener is attached, so if the read
     * fails the callback never runs.
     */
    private fun isValidCode(codigoIntroducido: String, callback: (Boolean) -> Unit) {
        // An empty code or one with path separators cannot name a document
        if (codigoIntroducido.isEmpty() || codigoIntroducido.contains("/")) {
            callback(false)
            return
        }

        // Reference to the Firestore collection
        val promotionalCodesCollection = db.collection("promotional_codes")

        // The typed text is used directly as the document ID, which is why slashes are rejected
        // above.
        val documentReference = promotionalCodesCollection.document(codigoIntroducido)

        // Get the document from Firestore
        documentReference.get().addOnSuccessListener { document ->
            val tieneUsosRestantes = if (document.exists()) {
                // The code exists in the database, check the number of uses
                val usages = document.getLong("usages")
                usages != null && usages > 0
            } else {
                // The code doesn't exist in the database
                false
            }

            // Invoke the callback with the result
            callback(tieneUsosRestantes)
        }
    }

    /**
     * Each navigation pairs startActivity or finish with overridePendingTransition, so the slide
     * direction matches moving forward or back.
     */
    private fun setListeners() {
        val context = this

        binding.backArrow.setOnClickListener {
            context.finish()

            // Apply left-to-right transition animation
            context.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }

        // Local preferences are cleared before signing out, so the next screen finds no cached
        // user data.
        binding.logOut.setOnClickListener {
            borrarDatos()
            FirebaseAuth.getInstance().signOut()
            val intent = Intent(context, InitialExplanation::class.java)
            // A new task, so that Back cannot return to the screens of the closed session
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)

            // Apply grow/shrink fade transition animation
            context.overridePendingTransition(androidx.appcompat.R.anim.abc_grow_fade_in_from_bottom, androidx.appcompat.R.anim.abc_shrink_fade_out_from_bottom)
        }

        binding.userProfilePic.setOnClickListener {
            val intent = Intent(context, EditUser::class.java)
            startActivity(intent)

            // Apply right-to-left transition animation
            context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        binding.editAllergies.setOnClickListener {
            val intent = Intent(context, EditAllergies::class.java)
            startActivity(intent)

            // Apply right-to-left transition animation
            context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        binding.redeemBtn.setOnClickListener {
            // Captured at click time for the lookup, but convertToPremiumUser reads the field
            // again rather than using this string.
            val codigoIntroducido = "${binding.promotionalCode.text}"

            // The keyboard is hidden immediately, before this callback runs. On an invalid code
            // the field is also emptied.
            isValidCode(codigoIntroducido) { isValid ->
                if (isValid) {
                    Toast.makeText(context, "Plan actualizado correctamente", Toast.LENGTH_LONG).show()
                    convertToPremiumUser()
                    removeOneUseFromCode(codigoIntroducido)
                } else {
                    Toast.makeText(context, "El código introducido no existe, no es válido o no quedan más usos restantes", Toast.LENGTH_LONG).show()
                    binding.promotionalCode.setText("")
                }
            }

            // Hide the keyboard
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
        }

        binding.licencias.setOnClickListener {
            val intent = Intent(context, Licenses::class.java)
            startActivity(intent)

            // Apply right-to-left transition animation
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    /**
     * Reads the current usages and then writes that value minus one in a second request. The cast
     * requires the field to be present and stored as a Long.
     */
    private fun removeOneUseFromCode(codigoIntroducido: String) {
        // Reference to the Firestore collection
        val promotionalCodesCollection = db.collection("promotional_codes")

        // Reference to the document in the collection with the given code
        val documentReference = promotionalCodesCollection.document(codigoIntroducido)

        documentReference.get().addOnSuccessListener { document ->
            val newUsages = document["usages"] as Long - 1
            promotionalCodesCollection.document(codigoIntroducido).update("usages", newUsages)
        }
    }

    /**
     * Stores the premium flag and the redeemed code in preferences first. It then builds the full
     * user document from stored values and writes it with set under the stored email, which
     * replaces any fields not in this map.
     */
    private fun convertToPremiumUser() {
        // Update the user's premium status in shared preferences
        val sharedPreferences = getSharedPreferences("USER_CREDENTIALS", MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putBoolean("isPremiumUser", true)
        editor.putString("usedPromotionalCode", "${binding.promotionalCode.text}")
        editor.apply()

        // Fetch the necessary data for the document
        val email = sharedPreferences.getString("email", "")
        val nombre = sharedPreferences.getString("nombre", "")
        val hasSignedInWithGoogle = sharedPreferences.getBoolean("hasSignedInWithGoogle", false)

        // Create a map with the updated data
        val updatedData = hashMapOf(
            "nombre" to nombre,
            "email" to email,
            "isPremiumUser" to true,
            "hasSignedInWithGoogle" to hasSignedInWithGoogle,
            "usedPromotionalCode" to "${binding.promotionalCode.text}"
        )

        // Get a reference to the Firestore collection
        val usersCollection = db.collection("users")

        // Add the updated data directly to the document with the specified email
        usersCollection.document(email!!)
            .set(updatedData)

        // The screen switches to the premium layout without waiting for the Firestore write to
        // finish.
        setPremiumLayout()
    }

    /**
     * Hides the redeem section, so a premium user cannot enter another code from this screen.
     */
    private fun setPremiumLayout(){
        binding.redeemCodeLayout.visibility = View.GONE
        binding.currentPlanTitle.text = "EatMe Up! Premium"
        binding.currentPlanExplanation.text = "EatMe Up! Premium es el plan más avanzado de la aplicación. Incluye sincronización de datos personales y alergias en la nube. ¡Disfruta!"
        binding.currentPlanImage.setImageResource(R.drawable.eatmeup_gold_redimensionado)
    }

    /**
     * Empties three preference files in turn: credentials, allergies and product history.
     */
    private fun borrarDatos() {
        // Clear data from USER_CREDENTIALS preferences
        val userPreferences = getSharedPreferences("USER_CREDENTIALS", MODE_PRIVATE)
        val userPreferencesEditor = userPreferences.edit()
        userPreferencesEditor.clear()
        userPreferencesEditor.apply()

        // Clear data from ALERGIAS_USUARIO preferences
        val allergyPreferences = getSharedPreferences("ALERGIAS_USUARIO", MODE_PRIVATE)
        val allergyPreferencesEditor = allergyPreferences.edit()
        allergyPreferencesEditor.clear()
        allergyPreferencesEditor.apply()

        // Clear data from HISTORIAL_PRODUCTOS preferences
        val historialPreferences = getSharedPreferences("HISTORIAL_PRODUCTOS", MODE_PRIVATE)
        val historialPreferencesEditor = historialPreferences.edit()
        historialPreferencesEditor.clear()
        historialPreferencesEditor.apply()
    }

    /**
     * Fills in the name and picture from intent extras, then chooses the layout from the stored
     * premium flag.
     */
    private fun setUserData(){
        binding.userName.text = intent.getStringExtra("nombre")
        if(intent.getStringExtra("photourl") != "") {
            Picasso.get()
                .load(intent.getStringExtra("photourl")) // Load from the URI
                .into(binding.userProfilePic)
        }
        val sharedPreferences = getSharedPreferences("USER_CREDENTIALS", MODE_PRIVATE)
        val isPremiumUser = sharedPreferences.getBoolean("isPremiumUser", false)
        if (isPremiumUser){
            setPremiumLayout()
        }

        // These must be assigned before setupKeyboardVisibilityListener runs, since its layout
        // callback may hide them.
        licenciasTextView = binding.licencias
        openFoodFactsTextView = binding.openFoodFacts

        val editText = binding.promotionalCode

        // Gives a second trigger alongside the height check. Losing focus shows the views again
        // even if the keyboard height has not changed.
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                hideTextViews()
            } else {
                showTextViews()
            }
        }
    }

    /**
     * Uses the same left-to-right slide as the back arrow, so both ways of leaving the screen look
     * alike.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        // Apply left-to-right transition animation when back button is pressed
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }
}
