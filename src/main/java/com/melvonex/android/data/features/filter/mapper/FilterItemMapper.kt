/*
 * Converts each network filter item one-to-one into a domain FilterItem, keeping order and count;
 * a missing tagId becomes 0, a missing selection flag becomes false and missing strings become
 * empty.
 */
package com.melvonex.android.data.features.filter.mapper

import com.melvonex.android.data.core.utils.mappers.ListMapper
import com.melvonex.android.domain.features.filter.model.FilterItem
import com.talbevio.network.features.filter.model.NetworkFilterItem
import javax.inject.Inject

class FilterItemMapper @Inject constructor() :
    ListMapper<NetworkFilterItem, FilterItem> {
    override fun map(input: List<NetworkFilterItem>): List<FilterItem> {
        return input.map {
            FilterItem(
                tagId = it.tagId ?: 0,
                isSelected = it.isSelected ?: false,
                title = it.title.orEmpty(),
                filterType = it.filterType.orEmpty()
            )
        }
    }
}
