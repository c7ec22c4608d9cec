/*
 * Models a single download as states that FileUpdate.state moves through, from IDLE and Started to
 * Downloading updates and then Finished, Failed or Cancelled. Byte counts are Int, so they cannot
 * go above 2,147,483,647.
 */
package com.melvonex.update.models

/**
 * Progress of the download of an update APK.
 */
sealed class FileUpdateDownloadState {
    /**
     * The fixed toString texts keep logs readable, since a plain object would print its class name
     * and hash.
     */
    object IDLE : FileUpdateDownloadState() {
        override fun toString(): String = "IDLE"
    }

    object Started : FileUpdateDownloadState() {
        override fun toString(): String = "Started"
    }

    object Cancelled : FileUpdateDownloadState() {
        override fun toString(): String = "Cancelled"
    }

    /**
     * [progress] is a percentage, 0 to 100.
     */
    data class Downloading(
        val readSoFarBytes: Int,
        val totalBytes: Int,
        val progress: Float,
    ) : FileUpdateDownloadState()

    /**
     * Carries the path of the downloaded file, ready for install.
     */
    data class Finished(
        val filePath: String,
    ) : FileUpdateDownloadState()

    /**
     * The cause may be null when a failure comes without an exception.
     */
    data class Failed(
        val exception: Throwable?,
    ) : FileUpdateDownloadState()
}
