/*
 * Describes the login screen's contract: a state holding only a logging-out flag, no events yet,
 * and one-shot effects for the logout dialog and for logout completion.
 */
package com.melvonex.shared.features.login

import com.melvonex.compose.base.UnidirectionalViewModel

interface LoginContract :
    UnidirectionalViewModel<LoginContract.Event, LoginContract.Effect, LoginContract.State> {

    data class State(
        val isLoggingOut: Boolean = false,
    )

    sealed interface Event

    sealed interface Effect {
        data object ShowLoggingOutDialog : Effect

        data object HideLoggingOutDialog : Effect

        data object OnLogoutSucceeded : Effect
    }
}
