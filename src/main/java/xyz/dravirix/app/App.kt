/*
 * Starts Koin when the app process is created, giving every module the application context and
 * registering the view-model and network definitions.
 */
package xyz.dravirix.app

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import xyz.dravirix.app.di.networkModule
import xyz.dravirix.app.di.viewModelsModule

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@App)
            modules(viewModelsModule, networkModule)
        }
    }
}
