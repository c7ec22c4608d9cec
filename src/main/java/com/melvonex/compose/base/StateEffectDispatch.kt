/*
 * Holds what use returns: current state, effect stream and event dispatcher.
 */
package com.melvonex.compose.base

import kotlinx.coroutines.flow.Flow

data class StateEffectDispatch<STATE, EFFECT, EVENT>(
	val state: STATE,
	val effectFlow: Flow<EFFECT>,
	val dispatch: (EVENT) -> Unit,
)
