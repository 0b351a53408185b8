/*
 * Declares the backend's singletons for Koin; each is built lazily on first request and then
 * shared.
 */
package xyz.dravirix.app.di

import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import xyz.dravirix.app.api.ApiNetwork
import xyz.dravirix.app.manager.PreferencesManager
import xyz.dravirix.app.utils.AesCipher
import xyz.dravirix.app.utils.NDKSecurity

/**
 * The backend: one OkHttpClient carrying ApiInterceptor, and ApiNetwork on the settings' base URL.
 */
val networkModule = module {
    single { NDKSecurity(androidContext()) }
    single { AesCipher() }
    single { PreferencesManager(androidContext()) }
    // Koin fills the two get() calls from ApiInterceptor's constructor parameter types.
    single { ApiInterceptor(androidContext(), get(), get()) }
    single { OkHttpClient.Builder().addInterceptor(get<ApiInterceptor>()).build() }
    // The base URL is read once, with a trailing slash, when ApiNetwork is first built.
    single { ApiNetwork(get(), get<NDKSecurity>().getBaseUrl()) }
}
