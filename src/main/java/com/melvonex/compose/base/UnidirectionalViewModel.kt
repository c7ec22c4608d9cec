/*
 * Events enter through onEvent; state leaves as a StateFlow and effects as a Flow.
 */
package com.melvonex.compose.base

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface UnidirectionalViewModel<EVENT, EFFECT, STATE> {

    fun onEvent(event: EVENT)

    val state: StateFlow<STATE>
    val effects: Flow<EFFECT>
}
