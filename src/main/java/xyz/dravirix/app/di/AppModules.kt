/*
 * Registers shared helper singletons and three view models with Koin, resolving each constructor's
 * arguments from the container.
 */
package xyz.dravirix.app.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import xyz.dravirix.app.ui.dialog.AlertDialog
import xyz.dravirix.app.ui.presenter.TitlePresenter
import xyz.dravirix.app.ui.viewmodel.CommonViewModel
import xyz.dravirix.app.ui.viewmodel.HomeViewModel
import xyz.dravirix.app.ui.viewmodel.SplashViewModel
import xyz.dravirix.app.utils.DispatcherProvider
import xyz.dravirix.app.utils.ExoPlayUtils
import xyz.dravirix.app.utils.ExoplayerUtil
import xyz.dravirix.app.utils.Play
import xyz.dravirix.app.utils.Utils

val viewModelsModule = module {
    // Each single is built once on first request and reused afterwards.
    single { DispatcherProvider() }
    single { Utils(get())}
    single { ExoPlayUtils() }
    single { Play() }
    single { ExoplayerUtil() }
    single { AlertDialog(get(), get()) }
    single { TitlePresenter() }
    // View models are created per owning screen's store; each get() is matched by parameter type.
    viewModel { HomeViewModel(get(), get()) }
    viewModel { CommonViewModel(get(), get()) }
    viewModel { SplashViewModel(get(), get()) }

}
