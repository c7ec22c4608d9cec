/*
 * Turns a flow or suspend block into a Result stream: Loading first, then Success values, ending
 * with Error if upstream throws.
 */
package com.melvonex.android.core.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

fun <T> Flow<T>.asResult(): Flow<Result<T>> {
    return this
        .map<T, Result<T>> {
            Result.Success(it)
        }
        .onStart { emit(Result.Loading) }
        .catch { emit(Result.Error(it)) }
}

fun <R> runAsResult(
    block: suspend () -> R,
): Flow<Result<R>> {
    return flow<Result<R>> {
        // The block runs only when the flow is collected, and again on each new collection.
        emit(Result.Success(block()))
    }.onStart { emit(Result.Loading) }
        .catch { emit(Result.Error(it)) }
}
