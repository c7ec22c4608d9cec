/*
 * Decides on start where the auth screen should navigate. It begins in the loading state, checks
 * on the IO dispatcher whether any profile is selected, clears loading and emits one navigation
 * effect. A logged-in account with no selected profile goes to profile selection, and every other
 * case, including logged out, goes to authentication. UI events are ignored.
 */
package com.melvonex.android.tv.features.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvonex.android.core.di.IoDispatcher
import com.melvonex.android.tv.models.entities.FilimoAccountManager
import com.melvonex.shared.features.profile.ProfileManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class AuthViewModel @Inject constructor(
    @param:IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val profileManager: ProfileManager
) :
    ViewModel(), AuthContract {
    /**
     * The unlimited buffer means trySend does not fail for lack of space. An effect sent before
     * the screen collects waits in the channel instead of being lost, and each effect reaches one
     * collector.
     */
    private val effectsChannel = Channel<AuthContract.Effect>(Channel.UNLIMITED)
    override val effects: Flow<AuthContract.Effect> =
        effectsChannel.receiveAsFlow()
    /**
     * Starting with isLoading true shows the spinner until the check ends.
     */
    private val mutableState = MutableStateFlow(AuthContract.State(isLoading = true))
    override val state: StateFlow<AuthContract.State> = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            checkProfileSelectionState()
        }
    }

    override fun onEvent(event: AuthContract.Event) {
        // Events are not handled
    }

    private suspend fun checkProfileSelectionState() {
        withContext(ioDispatcher) {
            val isProfileSelected = profileManager.isAnyProfileSelected()
            mutableState.update {
                it.copy(isLoading = false)
            }

            effectsChannel.trySend(
                if (FilimoAccountManager.isLoggedIn() && !isProfileSelected) {
                    AuthContract.Effect.NavigateToProfileSelection
                } else {
                    AuthContract.Effect.NavigateToAuthentication
                }
            )
        }
    }
}
