/*
 * Contract for the pay subscription screen's unidirectional view model: a Refresh event goes in, a
 * one-off SubscribeSucceed effect comes out, and State.isSubscribed starts false.
 */
package com.melvonex.android.tv.features.paysubscription

import androidx.compose.runtime.internal.StabilityInferred
import com.melvonex.compose.base.UnidirectionalViewModel

interface PaySubscriptionContract :
    UnidirectionalViewModel<PaySubscriptionContract.Event, PaySubscriptionContract.Effect, PaySubscriptionContract.State> {
    sealed interface Event {
        object Refresh : Event
    }

    sealed interface Effect {
        @StabilityInferred(parameters = 1)
        object SubscribeSucceed : Effect
    }

    @StabilityInferred(parameters = 1)
    data class State(
        val isSubscribed: Boolean = false,
    )
}
