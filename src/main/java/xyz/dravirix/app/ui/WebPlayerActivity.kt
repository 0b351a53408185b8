/*
 * Shows a channel's page full screen in a landscape WebView once a device check passes. onCreate
 * reads the Channel from the intent and asks the view model to check the device, and the error
 * observer picks the next step. Code 2000 opens an activation dialog whose callback runs the check
 * again. Code 200 with success "1" loads the page, and anything else shows a message. Loading
 * decrypts the channel URL with the injected cipher and key, takes header values from its query,
 * and passes both to the WebView.
 */
package xyz.dravirix.app.ui

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import xyz.dravirix.app.databinding.ActivityWebPlayerBinding
import xyz.dravirix.app.model.Channel
import xyz.dravirix.app.ui.dialog.AlertDialog
import xyz.dravirix.app.ui.viewmodel.CommonViewModel
import xyz.dravirix.app.utils.AesCipher
import xyz.dravirix.app.utils.NDKSecurity

class WebPlayerActivity : BaseActivity()  {

    // ========================================
    // def
    // ========================================
    private val ndkSecurity: NDKSecurity by inject()
    private val cipher: AesCipher by inject()

    private lateinit var binding: ActivityWebPlayerBinding
    private val viewModel: CommonViewModel by viewModel()

    /**
     * Stays null when the intent has no Channel extra of that type, and onLoadWeb then does
     * nothing.
     */
    private var channel : Channel? = null

    // ========================================
    // Override
    // ========================================


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE

        binding = ActivityWebPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must follow setContentView, because hideSystemUI reads binding.root and the lateinit
        // binding would throw before inflation.
        hideSystemUI()

        binding.cursorLayout.setCallback {
            Log.e("WebPlayerActivity", "cursor layout")
        }

        // API 33 and later use the typed overload, while older releases use the deprecated one
        // with a safe cast, so a wrong type gives null instead of an exception.
        channel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("xyz.dravirix.EXTRA_VIDEO", Channel::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("xyz.dravirix.EXTRA_VIDEO") as? Channel
        }

        initObservers()
        fetchData()

    }

    private fun initObservers() {

        viewModel.error.observe(this) {
            // The error stream also reports success. A code of 200 whose success is not "1" falls
            // to the message branch, as does every code other than 2000.
            if (it.code == 2000) {
                showDialog(it.message ?: "")
            } else {
                if (it.code == 200 && it.success == "1") {
                    onLoadWeb()
                } else {
                    showMessage(it.message ?: "Error..!")
                }
            }
        }

        viewModel.loading.observe(this) {
            // A null loading value counts as false and hides the loader.
            if (it == true) {
                binding.loader.visibility = View.VISIBLE
            } else {
                binding.loader.visibility = View.GONE
            }
        }

    }

    private fun showDialog(message: String) {
        // Each call builds a new dialog. Its callback repeats checkDevice, so a later success
        // reaches the observer above and loads the page.
        val dialog = AlertDialog(this) { view ->
            fetchData()
        }
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.show()
        dialog.setMessage("Activación Requerida", message)
    }

    private fun fetchData() {
        viewModel.checkDevice()
    }


    private fun onLoadWeb() {
        channel?.let { channel ->

            // Extra request headers are carried as query parameters of the decrypted URL
            val header = HashMap<String, String>()
            // Decryption may return null, in which case no headers are collected and an empty URL
            // is loaded below.
            val decrypt = cipher.decrypt(ndkSecurity.key, channel.url)
            decrypt?.let {
                // contains only pre-filters. The value comes from the parsed query, so a parameter
                // with no value gives an empty header. For a query of ref=a&host=b, the result is
                // Referer a and Host b, with no Origin.
                if (it.contains("ref=")) {
                    val value = Uri.parse(it).getQueryParameter("ref") ?: ""
                    header["Referer"] = value
                }

                if (it.contains("ori=")) {
                    val value = Uri.parse(it).getQueryParameter("ori") ?: ""
                    header["Origin"] = value
                }

                if (it.contains("host=")) {
                    val value = Uri.parse(it).getQueryParameter("host") ?: ""
                    header["Host"] = value
                }
            }

            binding.loader.visibility = View.VISIBLE
            binding.webView.apply {
                setBackgroundColor(Color.BLACK)
                // The WebView stays unfocusable so that key input goes to cursorLayout, which gets
                // focus once the page finishes.
                setFocusableInTouchMode(false)
                setFocusable(false)
                settings.apply {
                    defaultTextEncodingName = "UTF-8"
                    javaScriptEnabled = true
                    javaScriptCanOpenWindowsAutomatically = true
                    setSupportMultipleWindows(true)
                    // The WebView's default user agent is kept unless the channel supplies a
                    // non-empty one.
                    if (channel.agent.isNullOrEmpty().not()) {
                        userAgentString = channel.agent
                    }
                    domStorageEnabled = true
                    pluginState = WebSettings.PluginState.ON_DEMAND
                    // Lets media autoplay without a tap.
                    mediaPlaybackRequiresUserGesture = false
                }

                // Decrypts again with the same key and input, so it yields the same URL the
                // headers were read from.
                val url = cipher.decrypt(ndkSecurity.key, channel.url)
                loadUrl(url.orEmpty(), header)

                // onPageFinished hides the loader, shows the WebView and moves focus to the cursor
                // layout.
                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        binding.loader.visibility = View.GONE
                        binding.webView.visibility = View.VISIBLE
                        binding.cursorLayout.requestFocus()
                    }
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back closes the player at once instead of stepping through WebView history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the key, so no other back handling runs.
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A blank load before destroy stops the current page.
        binding.webView.loadUrl("")
        binding.webView.destroy()
    }


    private fun hideSystemUI() {
        // Content draws edge to edge, the bars are hidden, and a swipe shows them only briefly.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(
            window, binding.root
        ).let { controller ->
            controller.hide(WindowInsetsCompat.Type.systemBars())
            controller.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

}
