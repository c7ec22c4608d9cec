/*
 * Each call builds a new adapter that shows rows through the vitrine row presenter selector and
 * diffs pages with VitrineItemsListRowDiffUtil.
 */
package com.melvonex.listrowfactory.presenters

import com.melvonex.listrowfactory.CustomPagingDataAdapter
import com.melvonex.listrowfactory.VitrineItemsListRowDiffUtil
import com.melvonex.listrowfactory.VitrineRow

/**
 * The paged rows adapter of the home vitrine.
 */
object VitrineDataPagerAdapter {
    fun create(): CustomPagingDataAdapter<VitrineRow<*>> =
        CustomPagingDataAdapter(VitrineClassPresenterSelector.create(), VitrineItemsListRowDiffUtil)
}
