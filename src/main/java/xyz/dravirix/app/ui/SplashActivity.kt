/*
 * Launch screen that shows a version label, asks SplashViewModel to check version "2" and reacts
 * to what the view model publishes. The loading LiveData shows or hides the progress bar. The code
 * on the error LiveData picks the next step: open HomeActivity, show an update dialog, open the
 * bad-network screen or show a toast.
 */
package xyz.dravirix.app.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import xyz.dravirix.app.R
import xyz.dravirix.app.databinding.ActivitySplashBinding
import xyz.dravirix.app.ui.dialog.AlertDialog
import xyz.dravirix.app.ui.viewmodel.SplashViewModel
import xyz.dravirix.app.utils.NDKSecurity

class SplashActivity : BaseActivity() {

    private lateinit var binding: ActivitySplashBinding
    private val viewModel: SplashViewModel by viewModel()
    private val security: NDKSecurity by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.versionTextView.text = getString(R.string.str_version, "1.2.0")
        initObservers()
        viewModel.checkVersion("2")
    }

    fun initObservers() {
        viewModel.loading.observe(this) {
            binding.progressBar.visibility = if (it == true) View.VISIBLE else View.GONE
        }

        viewModel.error.observe(this) {
            when (it.code) {
                // Code 200 arrives on the error stream but leads onward, and finishing the splash
                // means Back does not return to it.
                200 -> {
                    startActivity(Intent(this, HomeActivity::class.java))
                    finish()
                }

                // A null message gives a dialog with an empty message.
                1000 -> showDialog(it.message ?: "")
                // Code 9999 goes to ErrorActivity. Any other code shows its own message as a
                // toast, or "Internal error" when the message is null.
                9999 -> showBadNetwork()
                else -> showMessage(it.message ?: "Internal error")
            }
        }
    }

    private fun showDialog(message: String) {
        // The confirm action opens the base URL with "descargar" appended in a browser and then
        // finishes the splash.
        AlertDialog(this) {
            val url = security.getBaseUrl() + "descargar"
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url)
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Pinning the intent to Chrome makes startActivity throw when Chrome is absent, and
            // the catch below handles that case.
            intent.setPackage("com.android.chrome")
            try {
                startActivity(intent);
            } catch (ex: ActivityNotFoundException) {
                // Chrome browser presumably not installed so allow user to choose instead
                intent.setPackage(null);
                startActivity(intent);
            }
            finish()
        }.apply {
            // The dialog is shown first and only then given its button text and message.
            show()
            updateRequired("Descargar")
            setMessage("Actualizaci\u00f3n requerida",message)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches both observers that initObservers registered.
        viewModel.loading.removeObservers(this)
        viewModel.error.removeObservers(this)
    }
}
