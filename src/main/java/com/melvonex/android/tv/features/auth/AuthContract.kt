package com.melvonex.android.tv.features.auth

import com.melvonex.compose.base.UnidirectionalViewModel

interface AuthContract :
    UnidirectionalViewModel<AuthContract.Event, AuthContract.Effect, AuthContract.State> {
    /**
     * No subtypes exist, so no event can be sent.
     */
    sealed interface Event

    data class State(
        val isLoading: Boolean = false,
    )

    /**
     * Effects are one-shot navigation targets.
     */
    interface Effect {
        data object NavigateToProfileSelection : Effect

        data object NavigateToAuthentication : Effect
    }
}
