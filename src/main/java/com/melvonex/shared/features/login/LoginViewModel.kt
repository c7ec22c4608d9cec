/*
 * Runs logout for the login screen. A logout request starts a coroutine that sends effects to show
 * a dialog, calls the logout helper, hides the dialog and then reports success. Effects travel
 * through an unlimited channel that is exposed as a flow. The state flow keeps its default, since
 * nothing here updates it.
 */
package com.melvonex.shared.features.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val logoutHelper: LogoutHelper
) : ViewModel(), LoginContract {

    override val effects: Flow<LoginContract.Effect>
        get() = _effectFlow

    /**
     * UNLIMITED capacity means send never suspends, and effects queue until they are collected.
     * receiveAsFlow hands each effect to a single collector.
     */
    private val _effectChannel: Channel<LoginContract.Effect> = Channel(Channel.UNLIMITED)
    private val _effectFlow: Flow<LoginContract.Effect> = _effectChannel.receiveAsFlow()
    private val mutableState: MutableStateFlow<LoginContract.State> =
        MutableStateFlow(LoginContract.State())
    override val state: StateFlow<LoginContract.State> = mutableState.asStateFlow()

    override fun onEvent(event: LoginContract.Event) {
    }

    /**
     * Same as onLogoutRequested, under the name the logout page uses.
     */
    fun performLogout(logoutUrl: String?) = onLogoutRequested(logoutUrl)

    fun onLogoutRequested(logoutUrl: String?) {
        // The coroutine runs in viewModelScope, so clearing the view model cancels an unfinished
        // logout. Helper failures are only logged, and the closing effects still follow.
        viewModelScope.launch {
            _effectChannel.send(LoginContract.Effect.ShowLoggingOutDialog)
            try {
                val logoutResult = logoutHelper.logout(logoutUrl)
                Timber.d("logout result=%s", logoutResult)
            } catch (ex: Exception) {
                Timber.e(ex)
            }

            _effectChannel.send(LoginContract.Effect.HideLoggingOutDialog)
            delay(500)
            _effectChannel.send(LoginContract.Effect.OnLogoutSucceeded)
        }
    }
}
