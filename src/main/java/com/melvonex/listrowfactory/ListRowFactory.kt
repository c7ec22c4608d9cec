/*
 * Maps a domain BaseRow to a VitrineRow, with separate entry points for slider rows and all other
 * rows.
 */
package com.melvonex.listrowfactory

import com.melvonex.android.domain.features.list.models.BaseRow

interface ListRowFactory {
    fun createSliderRow(baseRow: BaseRow<*>): VitrineRow<*>
    fun createRow(baseRow: BaseRow<*>): VitrineRow<*>
}
