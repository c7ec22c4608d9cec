/*
 * Loads the filter attribute list from the filter API in the language LocaleProvider reports, then
 * maps each network entry to a domain FilterAttributes.
 */
package com.melvonex.android.data.features.filter

import com.melvonex.android.core.language.LocaleProvider
import com.melvonex.android.data.core.utils.mappers.ListMapper
import com.melvonex.android.domain.features.filter.model.FilterAttributes
import com.melvonex.android.domain.features.filter.repo.FilterRepository
import com.talbevio.network.features.filter.FilterApi
import com.talbevio.network.features.filter.model.NetworkFilterAttributes
import javax.inject.Inject

class FilterRepositoryImpl @Inject constructor(
    private val filterApi: FilterApi,
    private val languageProvider: LocaleProvider,
    private val filterAttributesMapper: ListMapper<NetworkFilterAttributes, FilterAttributes>,
) : FilterRepository {

    /**
     * Uses a ListMapper rather than the nullable variant, so the API result is passed on as
     * returned; any exception thrown by the call reaches the caller.
     */
    override suspend fun getFilters(): List<FilterAttributes> {
        return filterApi.getFilterList(languageProvider.getLanguage()).let { filterList ->
            filterAttributesMapper.map(filterList)
        }
    }
}
