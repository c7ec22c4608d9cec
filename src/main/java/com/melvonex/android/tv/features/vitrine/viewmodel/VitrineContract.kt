/*
 * Defines the unidirectional contract for the vitrine screen: an immutable State the UI renders,
 * an Event type for input, and one-shot Effects for focus moves, navigation and load-more
 * requests.
 */
package com.melvonex.android.tv.features.vitrine.viewmodel

import androidx.compose.runtime.Immutable
import com.melvonex.android.core.utils.StringResource
import com.melvonex.android.domain.features.profiles.models.Profile
import com.melvonex.android.tv.core.extensions.StringResourceWrapper
import com.melvonex.android.tv.features.vitrine.view.uicompose.data.VitrineHeaderState
import com.melvonex.compose.base.UnidirectionalViewModel

interface VitrineContract :
    UnidirectionalViewModel<VitrineContract.Event, VitrineContract.Effect, VitrineContract.State> {

    @Immutable
    data class State(
        val isLoading: Boolean = true,
        val isLoadingNextPage: Boolean = false,
        val selectedProfile: Profile? = null,
        val loadError: StringResourceWrapper? = null,
        val loadException: Throwable? = null,
        val loadMoreError: StringResource? = null,
        val lastLoadMoreReturnedEmpty: Boolean = false,
        val loadedNothing: Boolean = false,
        val shouldShowGrid: Boolean = false,
        val selectedItem: VitrineHeaderState? = null,
    ) {
        /**
         * True only once loading has finished with no loadError and loadedNothing set. The default
         * State gives false because isLoading starts as true. loadException and loadMoreError are
         * not checked here.
         */
        val isEmptyState: Boolean
            get() = !isLoading && loadError == null && loadedNothing
    }

    /**
     * Declares no members, and no event types are defined inside it.
     */
    interface Event {
    }

    interface Effect {
        data object MoveFocusToHeader : Effect

        data object NavigateToProfileSelection : Effect

        data object LoadMore : Effect
        /**
         * Carries the StringResource that the error screen is given to show.
         */
        data class NavigateErrorFragment(val stringResource: StringResource) :
            Effect
    }
}
