/*
 * Models one loaded list page as rows plus a next-page URL, with EMPTY as the no-content value.
 */
package com.melvonex.android.domain.features.list.models

data class Vitrine(
    val rows: List<BaseRow<RowItem>>,
    val nextPageUrl: String,
    val filterFeatureFlagEnabled: Boolean,
    val isGrid: Boolean = false,
) {
    /** The rows, in server order. */
    val rowList: List<BaseRow<RowItem>>
        get() = rows

    /**
     * Takes the first row's more action and returns its link only if it is an Open.More whose link
     * starts with "http"; otherwise, or with no rows, null.
     */
    val moreActionUrl: String?
        get() = rows.firstOrNull()?.more?.clickAction.let {
            (it as? ClickAction.Open.More)
        }?.link.takeIf { it?.startsWith("http") == true }

    override fun toString(): String {
        return "rows[${rows.size}]=[${rows.map { "${it.title} with ${it.items.size} items" }}]"
    }

    companion object {
        val EMPTY = Vitrine(
            rows = emptyList(),
            nextPageUrl = "",
            filterFeatureFlagEnabled = false,
            isGrid = false,
        )
    }
}
