package xyz.dravirix.app.utils

import android.content.Context
import xyz.dravirix.app.R

/**
 * The backend's settings: the channel key, the Referer sent with every call, the base URL and the
 * activation page. They are the app's resources (res/values/settings.xml).
 */
class NDKSecurity(context: Context) {
    val key: String = context.getString(R.string.api_key)
    val referer: String = context.getString(R.string.api_referer)
    private val baseUrl = context.getString(R.string.api_base_url)
    private val activateUrl = context.getString(R.string.activate_url)

    /** Always ends in "/", so paths can be appended. */
    fun getBaseUrl(): String = if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/"

    fun getActivateUrl(): String = activateUrl
}
