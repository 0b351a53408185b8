/*
 * Loads category lists, and channel data for a slug, from the backend, each call in its own IO
 * coroutine under viewModelScope. Both fetches set the shared loading flag around the network
 * call. Successes go to categories or channelObj, and failures, whether returned or thrown, go to
 * the single error stream. Overlapping calls each post their own loading values, so a call that
 * finishes early can clear loading while another is still running.
 */
package xyz.dravirix.app.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import xyz.dravirix.app.api.ApiNetwork
import xyz.dravirix.app.model.Category
import xyz.dravirix.app.model.ChannelResponse
import xyz.dravirix.app.model.CustomError
import xyz.dravirix.app.model.CustomResult
import xyz.dravirix.app.utils.DispatcherProvider

class HomeViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val network: ApiNetwork
) : ViewModel() {

    private val _categories = MutableLiveData<List<Category>>()
    private val _error = MutableLiveData<CustomError>()
    private val _loading = MutableLiveData<Boolean>()
    private val _channelObj = MutableLiveData<ChannelResponse>()

    val categories: LiveData<List<Category>>
        get() = _categories
    val error: LiveData<CustomError>
        get() = _error
    val loading: LiveData<Boolean>
        get() = _loading
    val channelObj: LiveData<ChannelResponse>
        get() = _channelObj

    /**
     * Catches exceptions thrown by either fetch. It clears loading because the post after the
     * failed call never runs, and it reports code 0 with the exception message.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        exception.printStackTrace()
        _error.postValue(CustomError(0, exception.message))
        _loading.postValue(false)
    }

    fun fetchCategories() {
        viewModelScope.launch(dispatcherProvider.getIO() + exceptionHandler) {
            _loading.postValue(true)
            val response = network.getCategories()
            _loading.postValue(false)
            when (response) {
                is CustomResult.OnSuccess -> {
                    _categories.postValue(response.data)
                }
                is CustomResult.OnCustomError -> {
                    _error.postValue(response.error)
                }
            }
        }
    }

    /**
     * The process id depends on the slug: "home" gives "fetch_home", and any other slug, such as
     * "news", gives "fetch_channels". The slug itself is passed on unchanged.
     */
    fun fetchChannels(slug: String) {
        viewModelScope.launch(dispatcherProvider.getIO() + exceptionHandler) {
            _loading.postValue(true)

            val processId = if (slug == "home") "fetch_home" else "fetch_channels"
            val response = network.getChannels(processId, slug)
            _loading.postValue(false)
            when (response) {
                is CustomResult.OnSuccess -> {
                    _channelObj.postValue(response.data)
                }
                is CustomResult.OnCustomError -> {
                    _error.postValue(response.error)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

}
