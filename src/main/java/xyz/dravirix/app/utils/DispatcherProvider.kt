/*
 * Hands out Dispatchers.IO through an injectable object for blocking I/O work.
 */
package xyz.dravirix.app.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DispatcherProvider {
    fun getIO(): CoroutineDispatcher = Dispatchers.IO
}
