/*
 * Turns network filter attributes into domain FilterAttributes and maps each attribute's non-null
 * items through the injected item mapper. It then removes attributes whose filterType is "childs"
 * and check-box attributes left without items.
 */
package com.melvonex.android.data.features.filter.mapper

import com.melvonex.android.data.core.utils.mappers.ListMapper
import com.melvonex.android.domain.features.filter.model.FilterAttributes
import com.melvonex.android.domain.features.filter.model.FilterItem
import com.melvonex.android.domain.features.filter.model.FilterType
import com.melvonex.android.domain.features.filter.model.FilterType.CHECK_BOX
import com.talbevio.network.features.filter.model.NetworkFilterAttributes
import com.talbevio.network.features.filter.model.NetworkFilterItem
import javax.inject.Inject

class FilterAttributesMapper @Inject constructor(
    private val filterItemMapper: ListMapper<NetworkFilterItem, FilterItem>
) : ListMapper<NetworkFilterAttributes, FilterAttributes> {

    override fun map(input: List<NetworkFilterAttributes>): List<FilterAttributes> {
        return input.map {
            // Null strings and a null item list become empty, so the filters below never meet
            // null.
            FilterAttributes(
                items = it.items?.filterNotNull()?.let { items -> filterItemMapper.map(items) }.orEmpty(),
                filterType = it.filterType.orEmpty(),
                type = FilterType.from(it.type?.ordinal),
                title = it.title.orEmpty()
            )
        }.filter(::isNotChild)
            .filter(::isDisplayable)
    }

    private fun isNotChild(attributes: FilterAttributes) = attributes.filterType != "childs"

    /**
     * An attribute is kept unless it is a CHECK_BOX with no items; e.g. a check-box whose network
     * items were all null maps to an empty list and is dropped.
     */
    private fun isDisplayable(attributes: FilterAttributes) =
        attributes.type != CHECK_BOX ||
                (attributes.type == CHECK_BOX && attributes.items.isNotEmpty())
}
