/*
 * Shows the licences screen. Both the on-screen back arrow and the system back button close it
 * with a left-to-right slide, the reverse of the slide_in_right transition used when screens
 * advance.
 */
package com.midezo.eatmeup

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.midezo.eatmeup.databinding.ActivityLicenciasBinding

class Licenses : AppCompatActivity() {
    private lateinit var binding: ActivityLicenciasBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLicenciasBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backArrow.setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The transition is overridden after super has finished the activity, so it applies to
        // this closing animation.
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }
}
