/*
 * Runs a search against the remote SearchApi in the current locale and converts the ListResponse
 * into a domain Vitrine. Each call reads the locale fresh from LocaleProvider and passes it with
 * the query to the API. The response then goes through the injected NullableInputMapper.
 */
package com.melvonex.android.data.features.search.repository

import com.melvonex.android.core.language.LocaleProvider
import com.melvonex.android.data.core.utils.mappers.NullableInputMapper
import com.melvonex.android.domain.features.list.models.Vitrine
import com.melvonex.android.domain.features.search.repo.SearchRepository
import com.talbevio.network.features.search.SearchApi
import com.talbevio.network.features.vitrine.ListResponse
import javax.inject.Inject

class SearchRepositoryImpl @Inject constructor(
    private val searchApi: SearchApi,
    private val mapper: NullableInputMapper<ListResponse, Vitrine>,
    private val localeProvider: LocaleProvider
) : SearchRepository {
    /**
     * There is no dispatcher switch or error handling here, so the caller picks the thread and
     * receives any API or mapping failure directly.
     */
    override suspend fun search(query: String): Vitrine {
        val locale = localeProvider.getLocale()
        val response = searchApi.getSearchResponse(locale, query)
        return mapper.map(response)
    }
}
