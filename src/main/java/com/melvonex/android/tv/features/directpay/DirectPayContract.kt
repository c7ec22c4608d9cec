/*
 * Declares a screen contract for a unidirectional view model, where the UI sends Events in, reads
 * one State, and receives one-off Effects such as failure or success messages and a finish
 * request.
 */
package com.melvonex.android.tv.features.directpay

import com.melvonex.android.core.utils.StringResource
import com.melvonex.android.domain.features.directpay.model.DirectPayInfo
import com.melvonex.compose.base.UnidirectionalViewModel

interface DirectPayContract :
    UnidirectionalViewModel<DirectPayContract.Event, DirectPayContract.Effect, DirectPayContract.State> {
    /**
     * The defaults start the screen loading with empty info.
     */
    data class State(
        val isLoading: Boolean = true,
        val info: DirectPayInfo = DirectPayInfo.empty,
    )

    sealed interface Event {
        object Refresh : Event

        data class OnButtonClicked(val url: String) : Event
    }

    sealed interface Effect {
        /**
         * A null resource means the failure has no specific message.
         */
        data class ShowLoadingFailed(val errorResource: StringResource?) : Effect

        object Finish : Effect

        data class ShowMessage(val messageResource: StringResource) : Effect

        data class SubscribeSucceed(
            val messageResource: StringResource,
        ) : Effect
    }
}
