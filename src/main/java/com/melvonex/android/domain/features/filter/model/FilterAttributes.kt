/*
 * Holds one filter's selectable items and changes selection on the item objects themselves, so
 * anything holding the same items sees the change.
 */
package com.melvonex.android.domain.features.filter.model

data class FilterAttributes(
    val items: List<FilterItem>,
    val filterType: String,
    val type: FilterType = FilterType.NONE,
    val title: String
) {

    /**
     * An out-of-range index is ignored, and earlier selections stay set, so call deselectAll first
     * to keep a single choice.
     */
    fun selectItem(index: Int) {
        items.getOrNull(index = index)?.isSelected = true
    }

    fun findSelectedItem(): FilterItem? {
        return items.firstOrNull {
            it.isSelected
        }
    }

    fun deselectAll() {
        items.forEach {
            it.isSelected = false
        }
    }

    companion object {
        const val PARENTS_KEY = "parents"
        const val CHILDS_KEY = "childs"
        const val DEFAULT_KEY = "default"


        val EMPTY = FilterAttributes(items = listOf(), filterType = "", type = FilterType.NONE, title = "")
    }
}
