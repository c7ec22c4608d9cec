/*
 * Reports a selected row and item, with row count and menu state.
 */
package com.melvonex.android.tv.features.vitrine.more

interface OnLeanbackItemSelectedListener {
    fun onItemSelected(
        mainIndex: Int,
        innerIndex: Int = 0,
        rowsCount: Int,
        isMenuOpen: Boolean,
    )
}
