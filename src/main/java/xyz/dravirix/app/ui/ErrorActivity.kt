/*
 * Full-screen landscape activity that shows ErrorFragment. onCreate locks the orientation,
 * inflates the layout, hides the system bars and then places the fragment into
 * custom_frame_layout.
 */
package xyz.dravirix.app.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity
import xyz.dravirix.app.R
import xyz.dravirix.app.databinding.ActivityErrorBinding
import xyz.dravirix.app.ui.fragment.ErrorFragment

class ErrorActivity : FragmentActivity() {


    private lateinit var binding: ActivityErrorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sensor landscape allows either landscape direction but never portrait.
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        binding = ActivityErrorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must come after the binding is assigned, because hideSystemUI reads binding.root.
        hideSystemUI()

        val fragment = ErrorFragment()
        // replace clears whatever the frame already holds, so only this fragment is left in it.
        supportFragmentManager.beginTransaction()
            .replace(R.id.custom_frame_layout, fragment)
            .commit()
    }

    private fun hideSystemUI() {
        // Lets the content draw behind the system bars instead of being inset by them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(
            window,
            binding.root
        ).let { controller ->
            controller.hide(WindowInsetsCompat.Type.systemBars())
            // Hidden bars come back for a short time on a swipe and then hide again.
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }
}
