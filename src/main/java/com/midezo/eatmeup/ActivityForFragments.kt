/*
 * Shows one of three screens in frame_layout, chosen by the bottom bar. onCreate inflates the
 * layout and wires the bar's selection to replaceFragment. It then selects an item named by the
 * intent's venimosDe extra, so the first screen loads the same way a tap would load it.
 */
package com.midezo.eatmeup

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.midezo.eatmeup.databinding.ActivityForFragmentsBinding

/**
 * Hosts the home, scan and history fragments, switched by the bottom bar.
 */
class ActivityForFragments : AppCompatActivity() {
    private lateinit var binding: ActivityForFragmentsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForFragmentsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.bottomNavBar.setMenuResource(R.menu.nav_menu)
        // The listener is set before the initial setItemSelected below, so that selection runs it
        // and puts the first fragment in place. An id not listed here also shows the home.
        binding.bottomNavBar.setOnItemSelectedListener { id ->
            when (id) {
                R.id.scan -> replaceFragment(ScanFragment())
                R.id.history -> replaceFragment(HistoryFragment())
                else -> replaceFragment(HomeScreenFragment())
            }
        }
        // "venimosDe" names the screen to come back to; anything else opens the home.
        binding.bottomNavBar.setItemSelected(
            when (intent.getStringExtra("venimosDe")) {
                "historial" -> R.id.history
                "escaneo" -> R.id.scan
                else -> R.id.home
            }
        )
    }

    /**
     * replace drops whatever fragment is in frame_layout. No back-stack entry is added, so back
     * leaves the activity rather than returning to the previous tab.
     */
    private fun replaceFragment(fragment: Fragment) {
        // commit() is asynchronous: the new fragment is in the frame only once the main looper
        // runs the transaction.
        supportFragmentManager.beginTransaction().replace(R.id.frame_layout, fragment).commit()
    }
}
