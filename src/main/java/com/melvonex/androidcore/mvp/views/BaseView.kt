package com.melvonex.androidcore.mvp.views

import androidx.annotation.DrawableRes
import com.melvonex.android.core.utils.StringResource

/**
 * What every MVP screen can be asked to show. Each has a no-op default, so a screen implements
 * only the states it draws; showLoading and hideLoading default to the progress pair.
 */
interface BaseView {
    fun showProgress() {}

    fun hideProgress() {}

    fun showLoading() = showProgress()

    fun hideLoading() = hideProgress()

    fun showError(msg: StringResource) {}

    fun showEmptyState(@DrawableRes emptyStateDrawableRes: Int) {}

    /**
     * The server said the session is no longer signed in.
     */
    fun showNotLoggedIn() {}

    fun onDetached() {}
}
