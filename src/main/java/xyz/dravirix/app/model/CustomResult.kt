/*
 * Result that holds either success data of type T or a CustomError.
 */
package xyz.dravirix.app.model

sealed class CustomResult<T> {
    data class OnSuccess<T>(val data: T) : CustomResult<T>()
    data class OnCustomError<T>(val error: CustomError) : CustomResult<T>()
}
