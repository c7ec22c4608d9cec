package com.melvonex.android.tv.features.filter

import com.melvonex.android.domain.features.filter.model.FilterAttributes
import com.melvonex.android.domain.features.filter.model.FilterType
import com.melvonex.shared.features.filter.UiFilter
import com.melvonex.shared.features.filter.UiFilters

/**
 * The filters the server offers, as the filter page shows them. A list filter always has one
 * selected option (the first when the server marks none).
 */
fun List<FilterAttributes>.toUiFilters(): UiFilters = UiFilters(map { it.toUiFilter() })

fun FilterAttributes.toUiFilter(): UiFilter {
    val visualType = if (type == FilterType.CHECK_BOX) UiFilter.VisualType.CHECKBOX else UiFilter.VisualType.LIST
    val anySelected = items.any { it.isSelected }
    val options = items.mapIndexed { index, item ->
        UiFilter.Option(
            id = item.tagId,
            title = item.title,
            value = item.filterType.ifEmpty { item.tagId.toString() },
            isSelected = item.isSelected || (visualType == UiFilter.VisualType.LIST && !anySelected && index == 0),
        )
    }
    return UiFilter(
        options = options,
        title = title,
        key = filterType,
        visualType = visualType,
    )
}
