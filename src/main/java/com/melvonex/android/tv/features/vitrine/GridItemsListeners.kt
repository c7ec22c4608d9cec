/*
 * Contract for attaching item listeners to a leanback BrowseSupportFragment.
 */
package com.melvonex.android.tv.features.vitrine

import androidx.leanback.app.BrowseSupportFragment

interface GridItemsListeners {
    fun setListeners(browseSupportFragment: BrowseSupportFragment)
}
