/*
 * Attaches the injected vitrine click listener to a browse fragment, so item clicks in its rows
 * reach that listener.
 */
package com.melvonex.android.tv.features.vitrine

import androidx.leanback.app.BrowseSupportFragment
import androidx.leanback.widget.OnItemViewClickedListener
import com.melvonex.android.tv.features.vitrine.di.annotations.VitrineItemClickedListener
import javax.inject.Inject

class GridItemsListenersImpl @Inject constructor(
    @VitrineItemClickedListener private val onItemViewClickedListener: OnItemViewClickedListener,
) : GridItemsListeners {
    override fun setListeners(browseSupportFragment: BrowseSupportFragment) {
        // The assignment replaces any click listener that was set before.
        browseSupportFragment.onItemViewClickedListener = onItemViewClickedListener
    }
}
