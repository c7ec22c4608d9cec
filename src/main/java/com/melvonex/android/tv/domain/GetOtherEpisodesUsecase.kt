package com.melvonex.android.tv.domain

import com.melvonex.android.tv.features.locale.LanguageProvider
import com.melvonex.android.tv.models.entities.VitrineResponse
import io.reactivex.Single
import javax.inject.Inject

/**
 * Reads the seasons of the series a title belongs to, one section per season.
 */
class GetOtherEpisodesUsecase @Inject constructor(
    private val api: LegacyApi,
    private val reader: LegacyResponseReader,
    private val languageProvider: LanguageProvider,
) {
    fun execute(uid: String): Single<VitrineResponse> {
        val language = languageProvider.getLanguageCode()
        return reader.read(VitrineResponse::class.java) { api.getOtherEpisodes(language, uid) }
    }
}
