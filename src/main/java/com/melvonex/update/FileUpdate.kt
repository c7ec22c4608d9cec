package com.melvonex.update

import com.melvonex.update.models.FileUpdateDownloadState
import kotlinx.coroutines.flow.StateFlow

/**
 * Downloads an update APK and reports how far it got.
 */
interface FileUpdate {
    val state: StateFlow<FileUpdateDownloadState>

    fun download(url: String)

    fun cancel()
}
