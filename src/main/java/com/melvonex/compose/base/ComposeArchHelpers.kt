/*
 * Bridges a UnidirectionalViewModel to Compose: use turns its state StateFlow into Compose state
 * and pairs it with the effects flow and an onEvent-forwarding dispatch, while
 * collectInLaunchedEffect consumes such a flow.
 */
package com.melvonex.compose.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

@InternalCoroutinesApi
@Composable
fun <T> Flow<T>.collectInLaunchedEffect(function: suspend (value: T) -> Unit) {
    // Keyed on the flow, so a different flow instance restarts collection.
    LaunchedEffect(this) {
	    this@collectInLaunchedEffect.collect(function)
    }
}

@Composable
fun <STATE, EFFECT, EVENT> use(
	viewModel: UnidirectionalViewModel<EVENT, EFFECT, STATE>,
): StateEffectDispatch<STATE, EFFECT, EVENT> {
	val state by viewModel.state.collectAsState()
	val dispatch: (EVENT) -> Unit = { viewModel.onEvent(it) }
	return StateEffectDispatch(
		state = state,
		effectFlow = viewModel.effects,
		dispatch = dispatch,
	)
}
