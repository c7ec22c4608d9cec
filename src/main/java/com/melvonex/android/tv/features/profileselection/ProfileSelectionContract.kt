package com.melvonex.android.tv.features.profileselection

import com.melvonex.android.core.utils.StringResource
import com.melvonex.android.domain.features.profiles.models.Profile
import com.melvonex.compose.base.UnidirectionalViewModel

interface ProfileSelectionContract : UnidirectionalViewModel<
    ProfileSelectionContract.Event,
    ProfileSelectionContract.Effect,
    ProfileSelectionContract.State,
    > {

    /**
     * [selectingProfile] is set while the backend signs in to that profile.
     */
    data class State(
        val isLoading: Boolean = false,
        val profiles: List<Profile>? = null,
        val selectingProfile: ProfileId? = null,
    )

    sealed interface Event {
        data class OnProfileClicked(val profile: Profile) : Event

        data object Retry : Event
    }

    sealed interface Effect {
        /** The profile is signed in to; the screen closes. */
        data class ProfileSelected(val profileId: ProfileId) : Effect

        /** Loading the profiles failed; the error screen offers a retry. */
        data class ShowLoadingFailed(val message: StringResource) : Effect

        /** Signing in to the profile failed; the list stays, for another try. */
        data class ShowSelectionFailed(val message: StringResource) : Effect
    }
}
