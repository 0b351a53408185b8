/*
 * Asks the backend to check this device on an IO coroutine, reporting progress through loading and
 * the outcome through error, which receives the server's payload on success as well as the error
 * on failure. Exceptions thrown during the call are caught by the shared handler instead of
 * reaching the caller.
 */
package xyz.dravirix.app.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import xyz.dravirix.app.api.ApiNetwork
import xyz.dravirix.app.model.CustomError
import xyz.dravirix.app.model.CustomResult
import xyz.dravirix.app.utils.DispatcherProvider

class CommonViewModel(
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
     * Runs only when the launched coroutine throws. It resets loading because the post after the
     * network call is then skipped, and it reports code 0 with the exception message.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        exception.printStackTrace()
        _error.postValue(CustomError(0, exception.message))
        _loading.postValue(false)
    }

    fun checkDevice() {
        viewModelScope.launch(dispatcherProvider.getIO() + exceptionHandler) {

            _loading.postValue(true)
            val response = network.checkDevice("check_device")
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
