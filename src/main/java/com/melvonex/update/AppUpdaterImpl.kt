/*
 * Keeps the current update dialog state in a state flow and forwards download work to FileUpdate,
 * whose own state is exposed as the download state. applyUpdate must run before startUpdate, since
 * startUpdate downloads from whatever URL the current state holds.
 */
package com.melvonex.update

import com.melvonex.update.models.AppConfig
import com.melvonex.update.models.FileUpdateDownloadState
import com.melvonex.update.models.Update
import com.melvonex.update.models.UpdateViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class AppUpdaterImpl(
    private val fileUpdate: FileUpdate,
    private val isDebuggable: Boolean,
) : AppUpdater {


    /**
     * Any update other than Unavailable counts, even one that is neither Store nor File and that
     * applyUpdate would map to NoUpdate.
     */
    override fun isUpdateAvailable(appConfig: AppConfig): Boolean {
        return appConfig.update != Update.Unavailable
    }

    private val _state: MutableStateFlow<UpdateViewState> =
        MutableStateFlow(UpdateViewState.NoUpdate)
    /**
     * A read-only view, so callers can observe the state but not set it.
     */
    override val state: StateFlow<UpdateViewState>
        get() = _state.asStateFlow()
    override val downloadState: StateFlow<FileUpdateDownloadState>
        get() = fileUpdate.state

    /**
     * Store and File updates become their dialog states, with their fields copied across; any
     * other update resets the state to NoUpdate. The new state is published before it is returned.
     */
    override suspend fun applyUpdate(update: Update): UpdateViewState {
        val newState = when (update) {
            is Update.Store -> {
                UpdateViewState.StoreUpdateDialog(
                    update.url,
                    update.title,
                    update.isForced,
                    update.description
                )
            }
            is Update.File -> {
                UpdateViewState.FileUpdateDialog(
                    update.isAutoDownload,
                    update.url,
                    update.title,
                    update.isForced, update.description
                )
            }
            else -> UpdateViewState.NoUpdate
        }

        _state.value = newState
        return newState
    }

    override fun startUpdate() {
        startDownload(state.value.url)
    }

    override fun startDownload(url: String) {
        fileUpdate.download(
            url,
        )
    }

    override fun cancel() {
        fileUpdate.cancel()
    }

    override fun isStoreDialogShown(): Boolean {
        return state.value is UpdateViewState.StoreUpdateDialog
    }

}
