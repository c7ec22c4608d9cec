/*
 * Downloads an update file through UpdateFileDownloader and republishes the listener's progress as
 * a StateFlow of FileUpdateDownloadState. download prepares a folder, marks the shared listener
 * started and hands it to the downloader. A coroutine launched at construction collects the
 * listener's states, translates each one and writes it to mutableState. cancel only detaches that
 * listener and never writes the published state itself.
 */
package com.melvonex.shared.features.update

import com.melvonex.update.FileUpdate
import com.melvonex.update.models.FileUpdateDownloadState
import java.io.FileNotFoundException
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class FileUpdateDefault @Inject constructor(
    private val updateFileDownloader: UpdateFileDownloader,
) : FileUpdate, CoroutineScope {
    /**
     * This is a getter, so it may refer to scope even though scope is declared below. launch in
     * init reaches MainScope through it.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private val scope = MainScope()

    private val downloadListener = UpdateDownloadListener()

    private val mutableState = MutableStateFlow<FileUpdateDownloadState>(
        value = FileUpdateDownloadState.IDLE,
    )

    override val state: StateFlow<FileUpdateDownloadState> = mutableState.asStateFlow()

    override fun download(url: String) {
        val downloadFolder = updateFileDownloader.prepareDownloadFolder()
        // With no folder the method returns before markStarted, so the published state keeps its
        // previous value, such as IDLE.
        if (downloadFolder == null) {
            Timber.d("downloadFolder was null, no where to create update file!, skipping file update")
            // do nothing
            return
        }
        downloadListener.markStarted()
        updateFileDownloader.downloadFile(
            updateUrl = url,
            downloadFolder = downloadFolder,
            downloadListener = downloadListener,
        )
    }

    override fun cancel() {
        updateFileDownloader.removeListener(downloadListener)
    }

    /**
     * Kotlin runs property initializers and init blocks in source order. This block sits last so
     * that scope is already set when launch reads coroutineContext.
     */
    init {
        launch {
            val stateFlow = downloadListener.state
            stateFlow.collectLatest { state ->
                Timber.d("_downloadListener.state.collectLatest=[%s]", state)
                val newState = when (state) {
                    is UpdateDownloadListener.State.Downloading -> {
                        FileUpdateDownloadState.Downloading(
                            readSoFarBytes = state.soFarBytes,
                            totalBytes = state.totalBytes,
                            progress = state.progress,
                        )
                    }

                    is UpdateDownloadListener.State.Failed -> {
                        FileUpdateDownloadState.Failed(state.throwable)
                    }

                    is UpdateDownloadListener.State.Finished -> {
                        val filePath = state.filePath
                        // A Finished state with a null or "" filePath is published as Failed with
                        // a FileNotFoundException rather than as Finished.
                        if (filePath.isNullOrEmpty()) {
                            FileUpdateDownloadState.Failed(
                                FileNotFoundException(
                                    "file path was empty after download",
                                ),
                            )
                        } else {
                            FileUpdateDownloadState.Finished(filePath)
                        }
                    }

                    UpdateDownloadListener.State.Started -> {
                        FileUpdateDownloadState.Started
                    }

                    UpdateDownloadListener.State.IDLE -> {
                        FileUpdateDownloadState.IDLE
                    }
                }
                mutableState.update {
                    newState
                }
            }
        }
    }
}
