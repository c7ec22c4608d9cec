package com.melvonex.android.tv.domain

import com.melvonex.android.tv.features.locale.LanguageProvider
import com.melvonex.android.tv.models.entities.MovieResponseWrapper
import io.reactivex.Single
import javax.inject.Inject

/**
 * Reads one title (or one episode of a series) with its play data.
 */
class GetMovieUsecase @Inject constructor(
    private val api: LegacyApi,
    private val reader: LegacyResponseReader,
    private val languageProvider: LanguageProvider,
) {
    /**
     * [isEpisode] with a [parentUid] reads the title as an episode of that series.
     */
    data class Params(
        val uid: String,
        val isEpisode: Boolean = false,
        val parentUid: String? = null,
    )

    fun execute(params: Params): Single<MovieResponseWrapper> {
        val language = languageProvider.getLanguageCode()
        return reader.read(MovieResponseWrapper::class.java) {
            if (params.isEpisode && !params.parentUid.isNullOrEmpty()) {
                api.getEpisode(language, params.uid, params.parentUid)
            } else {
                api.getMovie(language, params.uid)
            }
        }
    }

    fun execute(uid: String): Single<MovieResponseWrapper> = execute(Params(uid))
}
