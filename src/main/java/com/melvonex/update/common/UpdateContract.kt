/*
 * Defines the update screen's contract for a unidirectional view model: an immutable State, user
 * Events going in and one-off Effects coming out. State holds the loaded config and the download
 * progress as plain fields. Its getters derive the update details from appConfig.update and fall
 * back to false or an empty string when the config or its update is missing. Events carry the
 * user's choices on an offered update. Effects report a download's start, progress, finish,
 * failure or cancellation, and the case where no update is found.
 */
package com.melvonex.update.common

import com.melvonex.compose.base.UnidirectionalViewModel
import com.melvonex.update.models.AppConfig
import com.melvonex.update.models.Update
import com.melvonex.update.models.UpdateViewState

interface UpdateContract :
    UnidirectionalViewModel<UpdateContract.Event, UpdateContract.Effect, UpdateContract.State> {

    /**
     * Only isLoading must be given; every other field defaults to no config, no failure, no
     * download and no update view.
     */
    data class State(
        val isLoading: Boolean,
        val appConfig: AppConfig? = null,
        val configLoadFailure: Throwable? = null,
        val isDownloading: Boolean = false,
        val isDownloadReadyToInstall: Boolean = false,
        val apkFilePath: String = "",
        val downloadProgress: Float = 0.0f,
        val downloadSize: Int = 0,
        val downloadedSoFar: Int = 0,
        val downloadFailedException: Exception? = null,
        val showFileUpdate: UpdateViewState? = null,
        val showStoreUpdate: UpdateViewState? = null,
        val startMainActivity: Boolean = false,
        val updateDenied: Boolean = false,
    ) {
        // True when either a file update or a store update is to be shown.
        fun hasUpdateView(): Boolean {
            // Either one being non-null is enough; both null means no update view.
            return showFileUpdate != null || showStoreUpdate != null
        }

        /**
         * A missing config or a missing update reads as not mandatory, since null == true is
         * false.
         */
        val isUpdateMandatory: Boolean
            get() = appConfig?.update?.isMandatory == true

        /**
         * Like updateChangelog and updateVersion below, this yields an empty string rather than
         * null when the config or its update is absent.
         */
        val updateUrl: String
            get() = appConfig?.update?.url ?: ""

        val updateChangelog: String
            get() = appConfig?.update?.changelog ?: ""

        val updateVersion: String
            get() = appConfig?.update?.version ?: ""

        /**
         * The store page of the offered update, for a store or a file update; empty otherwise.
         */
        val storeUrl: String
            get() = when (val update = appConfig?.update) {
                is Update.Store -> update.url
                is Update.File -> update.storeUrl
                else -> ""
            }

        /**
         * These accessors return the stored fields as they are; hasUpdateView below delegates to
         * the function of the same name.
         */
        val isLoadingState: Boolean
            get() = isLoading

        val hasUpdateView: Boolean
            get() = hasUpdateView()

        val isUpdateDenied: Boolean
            get() = updateDenied

        val isStartMainActivity: Boolean
            get() = startMainActivity

        fun readConfigLoadFailure(): Throwable? = configLoadFailure

        fun readShowFileUpdate(): UpdateViewState? = showFileUpdate

        fun readShowStoreUpdate(): UpdateViewState? = showStoreUpdate
    }

    sealed interface Event {
        data class UserAcceptedStoreUpdate(
            val url: String,
        ) : Event

        data class UserAcceptedUpdate(
            val url: String,
        ) : Event

        object UserDeniedUpdate : Event
        object OnUpdateRetryClicked : Event
        object OnUpdateCancelClicked : Event
    }

    sealed interface Effect {
        data class ShowUpdateDownloadFinished(
            val filePath: String,
            val changelog: String,
        ) : Effect

        object ShowUpdateDownloadStarted : Effect
        data class UpdateDownloadProgress(
            val progress: Float,
            val soFarBytes: Int,
            val totalBytes: Int,
        ) : Effect

        data class UpdateDownloadFailed(
            val throwable: Throwable?,
        ) : Effect {
            fun readThrowable(): Throwable? = throwable
        }

        data class UpdateCancelRequested(
            val isForceUpdate: Boolean,
        ) : Effect

        object UpdateNotFound : Effect
        object ShowUpdateDownloadCancelled : Effect
    }
}
