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
    ) {
        /** Same as [isLoading]: the spinner shows while the sign-in state is being checked. */
        val loadingFlag: Boolean
            get() = isLoading
    }

    /**
     * Effects are one-shot navigation targets.
     */
    interface Effect {
        data object NavigateToProfileSelection : Effect

        data object NavigateToAuthentication : Effect
    }
}
