package com.melvonex.android.domain.features.list

import com.melvonex.android.domain.features.list.models.BaseRow
import com.melvonex.android.domain.features.list.models.RowItem
import com.melvonex.android.domain.features.list.models.Vitrine
import javax.inject.Inject
import timber.log.Timber

/**
 * Concatenates every row's items in row order, logging per-row and total counts through Timber,
 * and holds no state between calls.
 */
class GridHandlerDefault @Inject constructor() : GridHandler {

    override fun toGridItems(
        vitrine: Vitrine
    ): List<RowItem> {

        // Each row is logged with its id, title and size before its items join the result; for
        // example, rows of 3 and 2 items give 5 items, with the first row's items first.
        val flatList = vitrine.rows.map { row ->
            Timber.d(
                "toGridItems() row(%s:%s) with %s items", row.id, row.title, row.items.size
            )
            row.items
        }.flatten()
        Timber.d(
            "toGridItems(), parsed %s movies out of %s rows", flatList.size, vitrine.rows.size
        )
        return flatList
    }

    /**
     * Returns the row's items list as it stands, with no filtering or reordering.
     */
    override fun getRowItems(rows: BaseRow<out RowItem>): List<RowItem> {
        return rows.items
    }

}
