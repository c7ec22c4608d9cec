/*
 * Declares what the update logic asks of its UI: update offers, download progress and errors, the
 * install prompt and lifecycle hooks. UpdateUiDefault implements it with MaterialDialog and
 * reports user choices back through an UpdateHandler.
 */
package com.melvonex.update.common

interface UpdateUiManager {
    fun onDestroyView()
    fun dismissDownloadDialog()

    fun resumeUpdate()

    fun showStoreUpdate(changelog: String, isForced: Boolean, storeUrl: String, version: String)

    fun setForced(isForced: Boolean)

    fun showInstallPrompt(filePath : String, updateChangelog: String)

    fun showToast(message: String)

    fun showDownloadProgress(
        currentProgress: Int,
        maxProgress: Int,
        progress: Float
    )

    fun clearDialogs()

    fun showDownloadDialog()
    fun showFileUpdate(
        changelog: String,
        isForced: Boolean,
        storeUrl: String,
        isAutoInstall: Boolean,
        version: String
    )

    fun showDownloadError(message: String)
}
