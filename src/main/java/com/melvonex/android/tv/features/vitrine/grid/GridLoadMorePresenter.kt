/*
 * Shows and hides a loading placeholder in a vertical grid by adding or removing the shared
 * LoadingRowItem in the grid's mutable adapter. Both show and hide post the change through the
 * browse_grid view, so the adapter update runs later on that view's message queue, not inline.
 */
package com.melvonex.android.tv.features.vitrine.grid

import android.view.View
import androidx.leanback.app.VerticalGridSupportFragment
import com.melvonex.android.domain.features.list.models.LoadingRowItem
import com.melvonex.android.tv.R
import com.melvonex.android.tv.core.extensions.getVerticalGridMutableAdapter
import com.melvonex.listrowfactory.presenters.LoadMorePresenter
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import timber.log.Timber

class GridLoadMorePresenter @AssistedInject constructor(
    @Assisted val grid: VerticalGridSupportFragment,
) : LoadMorePresenter {

    override fun hide() {
        findBrowseGrid()?.post { removeLoadingRow() }
    }

    override fun show() {
        Timber.d("show()")
        findBrowseGrid()?.post { addLoadingRow() }
    }

    /**
     * This is null before the fragment's view exists or after it is destroyed, and then show and
     * hide do nothing.
     */
    fun findBrowseGrid() = grid.view?.findViewById<View>(R.id.browse_grid)

    private fun removeLoadingRow() {
        val isRemoved = grid.getVerticalGridMutableAdapter()?.remove(LoadingRowItem)
        Timber.d("hide(), isRemoved=$isRemoved")
    }

    private fun addLoadingRow() {
        grid.getVerticalGridMutableAdapter()?.add(LoadingRowItem)
    }
}
