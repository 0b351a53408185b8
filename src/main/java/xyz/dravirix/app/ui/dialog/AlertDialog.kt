/*
 * Shows a title-less error dialog that cannot be cancelled, with a reload button and an activate
 * button. When either is clicked, the dialog acts, passes the click on to the host's listener and
 * then closes itself. Koin supplies the device check and the activation URL.
 */
package xyz.dravirix.app.ui.dialog

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.Window

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import xyz.dravirix.app.R
import xyz.dravirix.app.databinding.AlertDialogBinding
import xyz.dravirix.app.utils.Device
import xyz.dravirix.app.utils.NDKSecurity
import xyz.dravirix.app.utils.Utils

class AlertDialog(private val appContext: Context, private val listener: View.OnClickListener) : Dialog(appContext), View.OnClickListener, KoinComponent {

    private lateinit var binding: AlertDialogBinding
    private val utils: Utils by inject()
    private val ndkSecurity: NDKSecurity by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = AlertDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(false)
        // On Android TV the activate button is hidden and focus moves to reload, so the remote's
        // D-pad starts on the only visible button.
        if (utils.deviceType() == Device.ANDROID_TV) {
            binding.btnActivate.visibility = View.GONE
            binding.btnReload.requestFocus()
        }
        binding.btnActivate.setOnClickListener(this)
        binding.btnReload.setOnClickListener(this)
    }

    /**
     * Writes straight into the binding, so it must run after onCreate, typically after show(); an
     * earlier call hits the uninitialised lateinit.
     */
    fun setMessage(title: String = "", message: String) {
        binding.errorTitle.text = title
        // Turns literal backslash-n sequences in the message into HTML line breaks before the HTML
        // is parsed.
        val text = message.replace("\\n", "<br>")
        binding.errorMessage.text = Html.fromHtml(text)
    }

    /**
     * Relabels reload with the given text and hides activate.
     */
    fun updateRequired(text: String) {
        binding.btnReload.text = text
        binding.btnActivate.visibility = View.GONE
    }


    override fun onClick(v: View?) {
        when {
            v?.id == R.id.btnReload -> {
                listener.onClick(v)
            }
            v?.id == R.id.btnActivate -> {
                // The URL opens as a new task because appContext need not be an activity.
                val i = Intent(Intent.ACTION_VIEW, Uri.parse(ndkSecurity.getActivateUrl()))
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                i.setPackage("com.android.chrome")
                try {
                    appContext.startActivity(i)
                } catch (ex: ActivityNotFoundException) {
                    // Chrome is not installed: let the system pick a browser
                    i.setPackage(null)
                    appContext.startActivity(i)
                }
                listener.onClick(v)
            }
        }
        // Runs for every click routed here, whatever the view id.
        dismiss()
    }

}
