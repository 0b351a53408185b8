/*
 * OkHttp interceptor that rebuilds every outgoing request with device headers (OS, locale, time
 * zone, device ID and a Referer taken from the native helper), then sends it on down the chain.
 */
package xyz.dravirix.app.di

import android.content.Context
import android.os.Build
import java.util.Calendar
import java.util.TimeZone
import okhttp3.Interceptor
import okhttp3.Response
import xyz.dravirix.app.manager.PreferencesManager
import xyz.dravirix.app.utils.NDKSecurity
import xyz.dravirix.app.utils.Utils

class ApiInterceptor(
    private val context: Context,
    private val sharedPreferences: PreferencesManager,
    private val ndkSecurity: NDKSecurity
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        // The locale list only exists from API 24, so older versions read the single locale field
        // instead; either way only the primary locale is used.
        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0].toString()
        } else {
            context.resources.configuration.locale.toString()
        }
        val request = chain.request()
            .newBuilder()
            .header("x-os", "Android")
            .header("x-locale", locale.replace("_", "-"))
            .header("x-timezone", Calendar.getInstance(TimeZone.getDefault()).timeZone.id)
            .header("x-device", Utils(context).getDeviceID(context))
            .header("Referer", ndkSecurity.referer)
            .build()

        // Because header() replaces any existing value, these headers override ones the caller
        // already set.
        return chain.proceed(request)
    }
}
