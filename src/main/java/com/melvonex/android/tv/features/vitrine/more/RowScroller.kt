package com.melvonex.android.tv.features.vitrine.more

import androidx.leanback.app.BrowseSupportFragment

/**
 * An interface for scrolling between rows.
 */
interface RowScroller {
    /**
     * Scrolls the given fragment to the specified row.
     *
     * @param mainIndex  The row to scroll to.
     * @param innerIndex The position inside that row.
     * @param fragment   The fragment containing the rows.
     */
    fun scrollToRow(mainIndex: Int?, innerIndex: Int?, fragment: BrowseSupportFragment)
}
