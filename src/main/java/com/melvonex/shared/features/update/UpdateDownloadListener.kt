/*
 * Turns FileDownloader callbacks into a StateFlow that starts at IDLE. markStarted sets Started,
 * progress sets Downloading, completed sets Finished and error sets Failed. pending, paused and
 * warn only log, so the state keeps its last value through them. A StateFlow keeps only the latest
 * value, so a slow collector may skip intermediate progress values.
 */
package com.melvonex.shared.features.update

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import timber.log.Timber

class UpdateDownloadListener : FileDownloadListener() {

    private val _stateFlow: MutableStateFlow<State> = MutableStateFlow(State.IDLE)
    val state: StateFlow<State> = _stateFlow.asStateFlow()

    override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
        Timber.v("pending: [%s], [%d|%d]", task, soFarBytes, totalBytes)
    }

    override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
        // For example, 512 of 2048 bytes gives 0.25. An unknown or zero total gives 0 rather than
        // a division by zero.
        val progress = if (totalBytes > 0) soFarBytes.toFloat() / totalBytes else 0f
        updateState(State.Downloading(soFarBytes, totalBytes, progress))
        Timber.v(
            "progress: [%s], [%d|%d->%f]",
            task,
            soFarBytes,
            totalBytes,
            progress
        )
    }

    override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
        Timber.v("DownloadStatus: [%s]", "Paused")
    }

    override fun completed(task: BaseDownloadTask?) {
        Timber.v("completed: [%s]", task)
        // filePath is null when the library passes a null task.
        updateState(State.Finished(task?.path))
    }

    fun markStarted() {
        _stateFlow.value = State.Started
    }

    override fun error(task: BaseDownloadTask?, e: Throwable?) {
        Timber.e(e, "error: [%s]", task)
        updateState(State.Failed(e))
    }

    override fun warn(task: BaseDownloadTask?) {
        Timber.v("warn: [%s]", task)
    }

    private fun updateState(state: State) {
        _stateFlow.value = state
    }

    sealed class State {

        object IDLE : State()

        object Started : State()

        data class Finished(
            val filePath: String?,
        ) : State()

        data class Downloading(
            val soFarBytes: Int,
            val totalBytes: Int,
            val progress: Float,
        ) : State()

        data class Failed(
            val throwable: Throwable?,
        ) : State()

    }

}
