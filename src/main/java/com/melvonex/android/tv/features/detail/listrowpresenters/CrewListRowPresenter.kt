package com.melvonex.android.tv.features.detail.listrowpresenters

import androidx.leanback.widget.ListRowPresenter

/**
 * Same false overrides as CommentsListRowPresenter, but passes 3 to the base constructor.
 */
class CrewListRowPresenter :
    ListRowPresenter(3) {
    override fun d0(): Boolean = false

    override fun c0(): Boolean = false
}
