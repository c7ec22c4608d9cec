/*
 * Defines the contract of a unidirectional view model for the main TV screen: the UI sends Event
 * values in, reads the current State, and reacts to one-shot Effect values. State carries the
 * header menu items along with focus, expansion, offset and layout flags, and effects ask the UI
 * to open or close the menu, go to profile selection, or move focus to the header.
 */
package com.melvonex.android.tv.features.main

import com.melvonex.android.tv.features.home.NavBarUiView
import com.melvonex.compose.base.UnidirectionalViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

interface MainContract : UnidirectionalViewModel<MainContract.Event, MainContract.Effect, MainContract.State> {
    companion object {
        const val POSITION_START = 0
        /**
         * Default for State.selectedPosition, so a new State starts at this negative value rather
         * than at POSITION_START.
         */
        const val POSITION_NONE = -1
    }

    /**
     * isLoading has no default, so every construction of State must pass it explicitly.
     */
    data class State(
        val headerMenuItems: ImmutableList<NavBarUiView> = persistentListOf(),
        val currentListId: String? = null,
        val isLoading: Boolean,
        val isExpanded: Boolean = false,
        val isMenuFocused: Boolean = false,
        val currentFocusedMenu: NavBarUiView? = null,
        val topOffset: Int = 0,
        val selectedPosition: Int = POSITION_NONE,
        val forceGridLayout: Boolean = false,
        val showLogo: Boolean = false,
        val remoteLanguage: String? = null,
    )

    sealed interface Effect {
        data object OpenMenu : Effect

        data object CloseMenu : Effect

        data object NavigateToProfileSelection : Effect

        data object MoveFocusToHeader : Effect
    }

    sealed interface Event {
        data class OnListItemClicked(val navBarItem: NavBarUiView) : Event

        data class OnKeyDown(val isRtl: Boolean, val keyCode: Int) : Event

        data object MenuOpened : Event

        data object MenuClosed : Event

        /**
         * Unlike OnKeyDown, isRtl and menuFocused are nullable here, so whoever handles this event
         * must decide what null means.
         */
        data class OnFocusSearch(val isRtl: Boolean?, val menuFocused: Boolean?, val direction: Int) : Event

        data class OnMenuFocusChanged(val navBarUiView: NavBarUiView, val focused: Boolean) : Event

        data class OnProfileChanged(val isProfileChanged: Boolean) : Event
    }
}
