/*
 * Loads the account's profiles once when created and again on each Retry, and publishes loading
 * and the list through the state flow, while failures go out as one-shot effects. A click on a
 * profile starts a remote sign-in. On success, the returned token is installed and the profile is
 * recorded as selected. loadJob lets a retry cancel the running fetch. selectingProfile in the
 * state serves both as the guard against a second click and as the progress marker: it is set
 * before the call and cleared when the call ends.
 */
package com.melvonex.android.tv.features.profileselection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvonex.android.core.utils.ErrorFormatter
import com.melvonex.android.core.utils.Result
import com.melvonex.android.domain.features.profiles.models.Profile
import com.melvonex.android.domain.features.profiles.usecases.GetProfilesUseCase
import com.melvonex.android.domain.features.profiles.usecases.RemoteSelectProfileUseCase
import com.melvonex.android.tv.features.profileselection.ProfileSelectionContract.Effect
import com.melvonex.android.tv.features.profileselection.ProfileSelectionContract.Event
import com.melvonex.android.tv.features.profileselection.ProfileSelectionContract.State
import com.melvonex.android.tv.models.entities.FilimoAccountManager
import com.melvonex.shared.features.profile.ProfileManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Lists the profiles of the signed-in account (fresh from the backend) and signs in to the one
 * clicked: the backend answers with the profile's token, which then signs the requests, and the
 * profile is kept as the selected one.
 */
@HiltViewModel
class ProfileSelectionViewModel @Inject constructor(
    private val getProfilesUseCase: GetProfilesUseCase,
    private val remoteSelectProfileUseCase: RemoteSelectProfileUseCase,
    private val profileManager: ProfileManager,
    private val errorFormatter: ErrorFormatter,
) : ViewModel(), ProfileSelectionContract {

    /**
     * The unlimited buffer means trySend never fails for lack of room. Effects wait until the
     * screen collects them, and receiveAsFlow hands each effect to a single collector.
     */
    private val effectChannel = Channel<Effect>(Channel.UNLIMITED)
    override val effects: Flow<Effect> = effectChannel.receiveAsFlow()

    /**
     * Starts as loading because init begins the fetch at once.
     */
    private val mutableState = MutableStateFlow(State(isLoading = true))
    override val state: StateFlow<State> = mutableState.asStateFlow()

    private var loadJob: Job? = null

    init {
        loadProfiles()
    }

    override fun onEvent(event: Event) {
        when (event) {
            is Event.OnProfileClicked -> selectProfile(event.profile)
            Event.Retry -> loadProfiles()
        }
    }

    fun retry() = onEvent(Event.Retry)

    private fun loadProfiles() {
        // Cancelling the previous fetch stops a late result from it overwriting the newer one's
        // state.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            getProfilesUseCase(fresh = true).collect { result ->
                when (result) {
                    Result.Loading -> mutableState.update { it.copy(isLoading = true) }
                    is Result.Success -> mutableState.update {
                        it.copy(isLoading = false, profiles = result.data)
                    }
                    is Result.Error -> {
                        // On failure the profiles already shown are kept; only the loading flag is
                        // cleared, and the formatted message goes out as an effect.
                        Timber.e(result.exception, "While fetching profiles")
                        mutableState.update { it.copy(isLoading = false) }
                        effectChannel.trySend(
                            Effect.ShowLoadingFailed(errorFormatter.format(result.exception)),
                        )
                    }
                }
            }
        }
    }

    private fun selectProfile(profile: Profile) {
        // One sign-in at a time.
        if (state.value.selectingProfile != null) return
        // The level id names the profile both in the state marker and in the effects and logs.
        val profileId = ProfileId(profile.levelId)
        mutableState.update { it.copy(selectingProfile = profileId) }
        viewModelScope.launch {
            try {
                val userProfile = remoteSelectProfileUseCase(
                    RemoteSelectProfileUseCase.Params(levelId = profile.levelId),
                )
                Timber.d("selectProfile(), selected %s", profileId)
                // The token is stored and the profile recorded before ProfileSelected is sent, so
                // whatever the screen does on that effect already runs as the new profile.
                FilimoAccountManager.updateProfileJwt(userProfile.token)
                profileManager.selectProfile(profile.levelId)
                effectChannel.trySend(Effect.ProfileSelected(profileId))
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (e: Exception) {
                Timber.e(e, "While selecting profile %s", profileId)
                effectChannel.trySend(Effect.ShowSelectionFailed(errorFormatter.format(e)))
            } finally {
                // Runs on success, failure and cancellation alike, so a later click is accepted
                // again.
                mutableState.update { it.copy(selectingProfile = null) }
            }
        }
    }
}
