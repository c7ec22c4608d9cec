package com.melvonex.android.tv.mvp.view

import com.melvonex.android.core.utils.StringResource
import com.melvonex.android.tv.models.entities.ListDataItem
import com.melvonex.android.tv.models.entities.VitrineResponse
import com.melvonex.android.tv.utils.VitrinUiModel
import com.melvonex.android.tv.viewmodels.VitrineResponseViewModel
import com.melvonex.androidcore.mvp.views.BaseView

/**
 * Interface that represents a View in a model view presenter (MVP) pattern.
 */
interface VitrineView : BaseView {

    fun showVitrine(
        vitrineResponse: VitrineResponse,
    )

    /**
     * Show a view with a progress indicator.
     */
    override fun showLoading()

    /**
     * Nullable, so callers must handle a view with no response view model.
     */
    val responseViewModel: VitrineResponseViewModel?

    /**
     * Hide a loading view.
     */
    override fun hideLoading()

    /**
     * Show a retry view in case of an error when retrieving data.
     */
    fun showRetry()

    /**
     * Show an update prompt
     */
    fun showUpdatePrompt(path: String, updateChangeLog: String?)

    /**
     * Show an empty movies view.
     */
    fun showEmptyState()


    fun showData(
        isRefresh: Boolean,
        newData: List<VitrinUiModel>
    )

    fun setTitle(title: String?)
    /**
     * These update members repeat MainView's signatures one for one; keep the two interfaces in
     * step when changing either.
     */
    fun checkForUpdate()
    override fun hideProgress()
    fun showMessage(message: StringResource)
    fun setToolbarVisible(show: Boolean)
    fun isUpdateRequired(): Boolean
    fun restartApp()
    fun showDownloadProgress(currentProgress: Int, maxProgress: Int)
    fun isDownloading(): Boolean
    fun openFile(path: String)
    fun startDownload()

    /**
     * Same parameters as MainView.showUpdateInfo: only the strings may be null, and the flags are
     * always given.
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

    fun hideUpdateDialog()
    fun installUpdate()
    fun showCrewBio(crewBio: ListDataItem.CrewBio)
    fun openStore()
    fun exitApp()
}
