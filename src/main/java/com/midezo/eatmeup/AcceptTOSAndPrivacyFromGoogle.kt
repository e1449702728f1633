/*
 * Lets the user reach the fragment host only after both checkboxes are ticked. Each press of
 * continue checks the terms box first, then the privacy box, and shows a short toast naming the
 * first one still unticked. With both ticked, it starts ActivityForFragments with a slide
 * transition.
 */
package com.midezo.eatmeup

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.midezo.eatmeup.databinding.ActivityAcceptTosandPrivacyFromGoogleBinding

/**
 * After a Google sign-in, the user accepts the terms and the privacy policy before the home opens.
 */
class AcceptTOSAndPrivacyFromGoogle : AppCompatActivity() {
    private lateinit var binding: ActivityAcceptTosandPrivacyFromGoogleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAcceptTosandPrivacyFromGoogleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.continuarBtnATAPFG.setOnClickListener {
            // The order of the checks decides the message: with neither box ticked, only the terms
            // toast appears.
            if (!binding.tosATAPFG.isChecked) {
                Toast.makeText(this, "Debes aceptar los Términos y Condiciones", Toast.LENGTH_SHORT).show()
            } else if (!binding.privacyPolicyCheckATAPFG.isChecked) {
                Toast.makeText(this, "Debes aceptar la Política de Privacidad", Toast.LENGTH_SHORT).show()
            } else {
                startActivity(Intent(this, ActivityForFragments::class.java))
                // The transition must follow startActivity to apply to that launch. Nothing
                // finishes this activity, so it stays on the back stack under the host.
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        }
    }
}
