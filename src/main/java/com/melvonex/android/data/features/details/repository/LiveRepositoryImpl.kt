/*
 * Implements LiveRepository by calling LiveApi.getLiveInfo with the given language and video id,
 * then turning the network reply into the domain Live through LiveDataMapper.
 */
package com.melvonex.android.data.features.details.repository

import com.melvonex.android.data.features.details.mappers.LiveDataMapper
import com.melvonex.android.domain.features.details.models.Live
import com.melvonex.android.domain.features.details.repo.LiveRepository
import com.talbevio.network.features.details.LiveApi
import javax.inject.Inject

class LiveRepositoryImpl @Inject constructor(
    private val liveApi: LiveApi,
    private val liveDataMapper: LiveDataMapper,
) : LiveRepository {

    /**
     * The language comes from the caller; no LocaleProvider fallback is used here.
     */
    override suspend fun getLive(language: String, videoId: String): Live {
        return liveDataMapper.map(liveApi.getLiveInfo(language, videoId))
    }
}
