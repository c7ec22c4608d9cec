/*
 * Holds a list of vitrine rows with two optional indexes; EMPTY has no rows and both indexes null.
 */
package com.melvonex.android.tv.features.vitrine.viewmodel

import com.melvonex.listrowfactory.VitrineRow

data class VitrineRows(
    val rows: List<VitrineRow<*>>,
    val mainIndex: Int?,
    val innerIndex: Int?,
) {
    companion object {
        val EMPTY = VitrineRows(listOf(), null, null)
    }
}
