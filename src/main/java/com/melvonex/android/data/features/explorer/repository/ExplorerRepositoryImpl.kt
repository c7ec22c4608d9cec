/*
 * Fetches one page of explorer data in the current app language and converts the network response
 * into the domain Explorer model.
 */
package com.melvonex.android.data.features.explorer.repository

import com.melvonex.android.core.language.LocaleProvider
import com.melvonex.android.data.core.utils.mappers.NullableInputMapper
import com.melvonex.android.domain.features.explorer.models.Explorer
import com.melvonex.android.domain.features.explorer.repository.ExplorerRepository
import com.talbevio.network.features.explorer.ExplorerApi
import com.talbevio.network.features.explorer.NetworkExplorer
import javax.inject.Inject

class ExplorerRepositoryImpl @Inject constructor(
    private val explorerApi: ExplorerApi,
    private val localeProvider: LocaleProvider,
    private val exploreDataMapper: NullableInputMapper<NetworkExplorer, Explorer>,
) : ExplorerRepository {

    /**
     * pagIndex and count go to the API unchecked; the language is read from localeProvider on
     * every call, so a language change takes effect on the next request.
     */
    override suspend fun getExplorer(
        pagIndex: Int,
        count: Int,
    ): Explorer {
        return explorerApi.getExplorer(localeProvider.getLanguage(), pagIndex, count).let {
            exploreDataMapper.map(it)
        }
    }
}
