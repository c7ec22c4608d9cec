/*
 * Declares the main screen's side of the app-update flow: checking, showing details and download
 * progress, installing, opening the store, restarting or exiting.
 */
package com.melvonex.android.tv.mvp.view

import com.melvonex.android.core.utils.StringResource
import com.melvonex.androidcore.mvp.views.BaseView

interface MainView : BaseView {

    fun checkForUpdate()

    fun showMessage(message: StringResource)

    fun isUpdateRequired(): Boolean

    fun restartApp()

    fun showDownloadProgress(currentProgress: Int, maxProgress: Int)

    fun isDownloading(): Boolean

    /**
     * All update details arrive in one call, and every string may be null, so the view must cope
     * with any of them missing.
     */
    fun showUpdateInfo(
        changelog: String?,
        isForced: Boolean,
        isStore: Boolean,
        storeLink: String?,
        updateUrl: String?,
        isAutoInstall: Boolean,
        versionName: String?
    )

    fun startDownload()

    fun hideUpdateDialog()

    fun installUpdate()

    fun openStore()

    fun exitApp()

    fun openFile(path: String)
}
