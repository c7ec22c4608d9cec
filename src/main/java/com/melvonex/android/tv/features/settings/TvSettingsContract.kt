/*
 * Defines the TV settings screen's contract for a unidirectional view model: the UI renders a
 * single State snapshot, Event carries inputs and Effect carries one-off outputs. The State
 * defaults describe an empty screen that is not loading, pointed at the production endpoint.
 */
package com.melvonex.android.tv.features.settings

import com.melvonex.android.core.utils.StringResource
import com.melvonex.android.domain.features.flags.DebugFlagState
import com.melvonex.android.domain.features.profileMenu.models.ProfileMenuItem
import com.melvonex.android.domain.features.profileMenu.models.ProfileMenuLanguage
import com.melvonex.compose.base.UnidirectionalViewModel
import com.talbevio.network.core.utils.EndpointType

interface TvSettingsContract : UnidirectionalViewModel<
    TvSettingsContract.Event,
    TvSettingsContract.Effect,
    TvSettingsContract.State,
    > {
    data class State constructor(
        val isLoading: Boolean = false,
        val about: String? = null,
        val supportedLanguages: List<ProfileMenuLanguage> = emptyList(),
        val menu: List<ProfileMenuItem> = emptyList(),
        val aboutFailure: StringResource? = null,
        val endpointType: EndpointType = EndpointType.Production,
        val debugFeatureFlags: List<DebugFlagState> = emptyList(),
    )

    sealed interface Event {
    }

    sealed interface Effect {

        /**
         * A one-off instruction to move to profile selection, sent as an effect rather than kept
         * in State.
         */
        data object NavigateToProfileSelection : Effect
    }
}
