/*
 * Defines the update flow the UI drives: a view state and a download state to observe, applyUpdate
 * to turn an Update into a dialog state, and calls to start, download or cancel a file update.
 */
package com.melvonex.update

import com.melvonex.update.models.AppConfig
import com.melvonex.update.models.FileUpdateDownloadState
import com.melvonex.update.models.Update
import com.melvonex.update.models.UpdateViewState
import kotlinx.coroutines.flow.StateFlow

interface AppUpdater {

    val downloadState: StateFlow<FileUpdateDownloadState>
    val state: StateFlow<UpdateViewState>
    fun isStoreDialogShown(): Boolean
    suspend fun applyUpdate(update: Update): UpdateViewState
    fun startDownload(url: String)
    fun cancel()
    fun startUpdate()
    fun isUpdateAvailable(appConfig: AppConfig): Boolean

}

/**
 * Property form of [AppUpdater.isStoreDialogShown].
 */
val AppUpdater.isStoreDialogShown: Boolean
    get() = isStoreDialogShown()
