/*
 * Wraps stateIn with reordered arguments and a default that keeps the upstream collected for five
 * seconds after the last subscriber leaves.
 */
package com.melvonex.android.core.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

fun <T> Flow<T>.stateIn(
    scope: CoroutineScope,
    initialValue: T,
    started: SharingStarted = SharingStarted.WhileSubscribed(5000),
): StateFlow<T> {
    return stateIn(scope, started, initialValue)
}
