package com.melvonex.shared.features.update

import com.liulishuo.filedownloader.FileDownloadListener

import java.io.File

interface UpdateFileDownloader {

    /**
     * Checks for necessary folders and returns the downloads folder.
     */
    fun prepareDownloadFolder(): File?

    fun downloadFile(
        updateUrl: String,
        downloadFolder: File,
        downloadListener: FileDownloadListener
    ): Int

    /**
     * The default implementation pauses the tasks bound to this listener.
     */
    fun removeListener(downloadListener: FileDownloadListener)

}
