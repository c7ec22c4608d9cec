/*
 * Defines the splash screen's contract: one Retry event, a state snapshot of loading, update
 * dialog, config failure and launch flags, and effects that carry either a formatted download
 * failure or an unchanged update-library effect.
 */
package com.melvonex.android.tv.splash

import com.melvonex.android.core.utils.StringResource
import com.melvonex.compose.base.UnidirectionalViewModel
import com.melvonex.update.common.UpdateContract
import com.melvonex.update.models.UpdateViewState

interface SplashContract :
    UnidirectionalViewModel<SplashContract.Event, SplashContract.Effect, SplashContract.State> {
    sealed interface Event {
        object Retry : Event
    }

    /**
     * Only isLoading lacks a default, so a new state has no failure, no update dialog and no
     * launch.
     */
    data class State(
        val isLoading: Boolean,
        val configLoadFailed: StringResource? = null,
        val startMainActivity: Boolean = false,
        val showFileUpdate: UpdateViewState? = null,
        val showStoreUpdate: UpdateViewState? = null,
        val updateDenied: Boolean = false,
        val configChangeUnderway: Boolean = false,
        val isFetchingMenu: Boolean = false,
    ) {
        /**
         * True when either update view is present, whatever updateDenied holds.
         */
        fun hasAnyUpdate(): Boolean = showFileUpdate != null || showStoreUpdate != null

        val isConfigChangeUnderway: Boolean
            get() = configChangeUnderway
    }

    sealed interface Effect {
        data class UpdateDownloadFailed(
            val failure: StringResource,
        ) : Effect

        data class UpdateEffects(
            val updateEffect: UpdateContract.Effect,
        ) : Effect
    }
}
