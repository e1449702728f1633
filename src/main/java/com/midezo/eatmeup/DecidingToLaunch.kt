/*
 * Routes the app's start. onCreate reads the stored email from USER_CREDENTIALS and starts the
 * fragment host when it is non-empty, or the initial explanation otherwise. It then finishes at
 * once.
 */
package com.midezo.eatmeup

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.midezo.eatmeup.databinding.ActivityDecidingToLaunchBinding

/**
 * Launcher: a signed-in user (an email stored in USER_CREDENTIALS) goes to the home, anyone else
 * to the initial explanation.
 */
class DecidingToLaunch : AppCompatActivity() {
    private lateinit var binding: ActivityDecidingToLaunchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDecidingToLaunchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing key and a stored empty string both count as signed out.
        val email = getSharedPreferences("USER_CREDENTIALS", Context.MODE_PRIVATE).getString("email", "")
        val next = if (email.isNullOrEmpty()) InitialExplanation::class.java else ActivityForFragments::class.java
        startActivity(Intent(this, next))
        // finish() removes the launcher from the back stack, so back from the next screen does not
        // come here.
        finish()
    }
}
