/*
 * Adapts a page-index state into an (Int) -> Unit callback that forwards each index to
 * updatePageIndex.
 */
package com.melvonex.android.tv.features.home.compose.views

import androidx.compose.runtime.MutableIntState

private class PageIndexUpdater(private val pageIndex: MutableIntState) : (Int) -> Unit {
    override fun invoke(index: Int) {
        pageIndex.updatePageIndex(index)
    }
}
