/*
 * Sends the app version to the backend as a "check_version" request on an IO coroutine. Progress
 * is exposed through loading, and the reply goes through error, which receives the payload on
 * success as well as the error on failure. Thrown exceptions are sorted by kind before they are
 * reported.
 */
package xyz.dravirix.app.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import xyz.dravirix.app.api.ApiNetwork
import xyz.dravirix.app.model.CustomError
import xyz.dravirix.app.model.CustomResult
import xyz.dravirix.app.utils.DispatcherProvider

class SplashViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val network: ApiNetwork
) : ViewModel() {

    private val _error = MutableLiveData<CustomError>()
    private val _loading = MutableLiveData<Boolean>()

    val error: LiveData<CustomError>
        get() = _error
    val loading: LiveData<Boolean>
        get() = _loading

    /**
     * Unknown-host and socket-timeout exceptions are posted with code 9999, and every other
     * exception with code 0, so observers can tell them apart. Loading is cleared first because
     * the post after the failed call is skipped.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        exception.printStackTrace()
        _loading.postValue(false)
        when (exception) {
            is UnknownHostException, is SocketTimeoutException -> {
                _error.postValue(CustomError(9999, exception.message))
            }
            else -> {
                _error.postValue(CustomError(0, exception.message))
            }
        }
    }

    fun checkVersion(version: String) {
        viewModelScope.launch(dispatcherProvider.getIO() + exceptionHandler) {
            // postValue is used because this code runs off the main thread. Values posted in quick
            // succession may be merged, so an observer may see only false.
            _loading.postValue(true)
            val response = network.checkDevice("check_version", version)
            _loading.postValue(false)
            when (response) {
                is CustomResult.OnSuccess -> {
                    _error.postValue(response.data)
                }
                is CustomResult.OnCustomError -> {
                    _error.postValue(response.error)
                }
            }
        }
    }

}
