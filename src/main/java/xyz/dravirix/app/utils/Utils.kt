package xyz.dravirix.app.utils

import android.content.Context
import android.content.res.Configuration
import android.provider.Settings

class Utils(private val context: Context) {

    fun getDeviceID(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

    /** A television UI mode is a TV; anything else is handled as a mobile device. */
    fun deviceType(): Device {
        val modeType = context.resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK
        return if (modeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            Device.ANDROID_TV
        } else {
            Device.MOBILE
        }
    }
}
