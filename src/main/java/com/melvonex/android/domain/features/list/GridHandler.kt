/*
 * Contract for flattening a vitrine's rows into one item list and for reading the items of a
 * single row.
 */
package com.melvonex.android.domain.features.list

import com.melvonex.android.domain.features.list.models.BaseRow
import com.melvonex.android.domain.features.list.models.RowItem
import com.melvonex.android.domain.features.list.models.Vitrine

interface GridHandler {
    fun toGridItems(vitrine: Vitrine): List<RowItem>
    fun getRowItems(rows: BaseRow<out RowItem>): List<RowItem>
}
