/*
 * Models an operation as loading, as an error with an optional cause, or as a success carrying
 * data.
 */
package com.melvonex.android.core.utils

sealed interface Result<out T> {

    fun isLoading(): Boolean = this is Loading

    /**
     * Null for non-error states and also for an Error built without an exception.
     */
    fun exceptionOrNull(): Throwable? = (this as? Error)?.exception

    fun dataOrNull(): T? = (this as? Success<T>)?.data

    fun isError(): Boolean = this is Error

    fun isSuccess(): Boolean = this is Success<*>

    data object Loading : Result<Nothing>

    data class Error(
        val exception: Throwable? = null
    ) : Result<Nothing>

    data class Success<T>(
        val data: T
    ) : Result<T>
}
