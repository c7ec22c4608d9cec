package com.melvonex.android.tv.features.detail.listrowpresenters

import androidx.leanback.widget.ListRowPresenter

/**
 * Both overrides return false; CrewListRowPresenter returns the same.
 */
internal class CommentsListRowPresenter : ListRowPresenter() {
    override fun d0(): Boolean = false

    override fun c0(): Boolean = false
}
