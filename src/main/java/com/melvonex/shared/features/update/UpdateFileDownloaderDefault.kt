/*
 * Prepares the app's external cache directory as the download folder and starts FileDownloader
 * tasks that write into it. prepareDownloadFolder returns null when external storage is
 * unavailable or the folder cannot be created. downloadFile returns the library's task id, and
 * removeListener pauses the tasks bound to a listener.
 */
package com.melvonex.shared.features.update

import android.content.Context

import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File
import java.net.URL

import javax.inject.Inject

import timber.log.Timber

class UpdateFileDownloaderDefault @Inject constructor(
    @ApplicationContext
    private val context: Context
) : UpdateFileDownloader {

    /**
     * Checks for necessary folders and returns the downloads folder.
     */
    override fun prepareDownloadFolder(): File? {
        val downloadsDir: File? = context.externalCacheDir
        if (downloadsDir == null) return null
        val exists: Boolean = downloadsDir.exists()
        Timber.d("downloadsDir:[%s], exists:[%b]", downloadsDir, exists)
        if (!exists) {
            val mkdirResult = downloadsDir.mkdirs()
            Timber.d("mkdirResult:[%b]", mkdirResult)
            if (!mkdirResult) return null
        }
        // The .nomedia file tells the media scanner to skip this folder. createNewFile returns
        // false when the file already exists, and that result is only logged.
        val noMedia = File(downloadsDir, ".nomedia")
        val createResult: Boolean = noMedia.createNewFile()
        Timber.d("NoMedia:[%s], createResult:[%b]", noMedia, createResult)
        return downloadsDir
    }

    override fun downloadFile(
        updateUrl: String,
        downloadFolder: File,
        downloadListener: FileDownloadListener
    ): Int {
        val url = URL(updateUrl)
        val name = "${downloadFolder}${File.separator}${url.file}"
        val file = File(name)

        Timber.d("downloadFile:[%s], downloadUrl:[%s]", file, updateUrl)
        // The download retries up to three times, does not force a re-download, and reports
        // progress at most once per 1000 ms.
        return FileDownloader.getImpl()
            .create(updateUrl)
            .setPath(file.absolutePath)
            .setAutoRetryTimes(3)
            .setForceReDownload(false)
            .setForceReDownload(false)
            .setListener(downloadListener)
            .setCallbackProgressMinInterval(1000)
            .start()
    }

    override fun removeListener(downloadListener: FileDownloadListener) {
        // Pausing by listener stops every task registered with that listener, so no more callbacks
        // reach it.
        FileDownloader.getImpl().pause(downloadListener)
    }

}
