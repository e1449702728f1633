/*
 * Shows an introductory screen whose only button opens FirstStepsUserCredentials with a
 * right-to-left slide. The system back button is swallowed, so that button is the only way to
 * leave this screen.
 */
package com.midezo.eatmeup

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.midezo.eatmeup.databinding.ActivityInitialExplanationBinding

class InitialExplanation : AppCompatActivity() {
    private lateinit var binding: ActivityInitialExplanationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInitialExplanationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setListeners()
    }

    private fun setListeners() {
        binding.comenzarBtn.setOnClickListener {
            startActivity(Intent(this, FirstStepsUserCredentials::class.java))
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    /**
     * Back presses are consumed without calling super, so the activity is neither finished nor
     * animated.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {}
}
