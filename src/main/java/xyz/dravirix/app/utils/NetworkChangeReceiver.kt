package xyz.dravirix.app.utils

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.widget.ImageView
import xyz.dravirix.app.R

/**
 * Shows the kind of network on the image: wifi or ethernet when one comes up, none once it is
 * lost. Callbacks come on another thread, so the image is changed on the main thread.
 */
class NetworkChangeReceiver(
    private val connectivityManager: ConnectivityManager,
    private val imageView: ImageView
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        show(
            when {
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true -> R.drawable.ethernet
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> R.drawable.wifi
                else -> R.drawable.no_net
            }
        )
    }

    override fun onLost(network: Network) = show(R.drawable.no_net)

    private fun show(drawable: Int) {
        imageView.post { imageView.setImageResource(drawable) }
    }
}
