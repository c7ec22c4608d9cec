package com.melvonex.compose.base

import androidx.compose.runtime.State

/**
 * Reads the current value of a Compose [State]; a read inside composition recomposes on change.
 */
fun <T> unwrapState(state: State<T>): T = state.value
