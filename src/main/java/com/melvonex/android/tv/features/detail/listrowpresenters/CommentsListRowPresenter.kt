/*
 * Leanback list row presenter that turns off both the default item shadow and the default list
 * select effect.
 */
package com.melvonex.android.tv.features.detail.listrowpresenters

import androidx.leanback.widget.ListRowPresenter

internal class CommentsListRowPresenter : ListRowPresenter() {
    override fun isUsingDefaultShadow(): Boolean = false

    override fun isUsingDefaultListSelectEffect(): Boolean = false
}
