/*
 * Describes one selectable filter option; isSelected is mutable so FilterAttributes can change it
 * in place.
 */
package com.melvonex.android.domain.features.filter.model

data class FilterItem(
    val tagId: Int,
    var isSelected: Boolean,
    val title: String,
    val filterType: String
) {
    companion object {
        val EMPTY = FilterItem(0, false, "", "")
    }
}
