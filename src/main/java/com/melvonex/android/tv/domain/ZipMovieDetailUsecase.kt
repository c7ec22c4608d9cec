/*
 * Starts three legacy reads for a title and wraps each result in a private holder. Each read's
 * errors are swapped for an empty holder, and the three are zipped into one MovieDetail. The
 * holder is needed because RxJava streams cannot carry null, so an absent part travels as a holder
 * whose value is null.
 */
package com.melvonex.android.tv.domain

import com.melvonex.android.tv.features.locale.LanguageProvider
import com.melvonex.android.tv.models.CommentResponseWrapper
import com.melvonex.android.tv.models.MovieDetailResponseWrapper
import com.melvonex.android.tv.models.entities.VitrineResponse
import com.melvonex.android.tv.models.entities.legacy.CommentResponse
import com.melvonex.android.tv.models.entities.legacy.MovieDetailResponse
import com.melvonex.android.tv.models.entities.transformations.CommentResponseWrapperToLegacyCommentResponse
import com.melvonex.android.tv.models.entities.transformations.MovieDetailResponseToLegacyMovieDetailResponse
import io.reactivex.Single
import io.reactivex.functions.Function3
import javax.inject.Inject
import timber.log.Timber

/**
 * Reads what the title page shows under the title at once: recommendations, comments (when the
 * title has them) and the crew/album/trailer details. A part that fails comes back empty, so
 * one failing call does not hide the others.
 */
class ZipMovieDetailUsecase @Inject constructor(
    private val api: LegacyApi,
    private val reader: LegacyResponseReader,
    private val languageProvider: LanguageProvider,
) {
    data class MovieDetail(
        val recomResponse: VitrineResponse?,
        val commentResponse: CommentResponse?,
        val movieDetailData: MovieDetailResponse?,
    )

    /**
     * With hasCommentFeature false, no comments request is made and commentResponse is null.
     */
    fun execute(uid: String, hasCommentFeature: Boolean): Single<MovieDetail> {
        val language = languageProvider.getLanguageCode()
        /**
         * Each part logs its error under a tag naming the part and emits an empty holder instead.
         * Example: a 500 on recommendations gives a MovieDetail with recomResponse null and the
         * other two filled.
         */
        val recommendations = reader.read(VitrineResponse::class.java) { api.getRecommendations(language, uid) }
            .map { Optional(it) }
            .onErrorReturn { Timber.w(it, "recommendations"); Optional(null) }
        val comments = if (hasCommentFeature) {
            reader.read(CommentResponseWrapper::class.java) { api.getComments(language, uid) }
                .compose(CommentResponseWrapperToLegacyCommentResponse())
                .map { Optional(it) }
                .onErrorReturn { Timber.w(it, "comments"); Optional(null) }
        } else {
            Single.just(Optional<CommentResponse>(null))
        }
        val details = reader.read(MovieDetailResponseWrapper::class.java) { api.getMovieDetail(language, uid) }
            .compose(MovieDetailResponseToLegacyMovieDetailResponse())
            .map { Optional(it) }
            .onErrorReturn { Timber.w(it, "details"); Optional(null) }
        /**
         * zip emits once all three parts have emitted, and since each part turns its errors into
         * an empty holder, a failed request does not fail the zip.
         */
        return Single.zip(
            recommendations,
            comments,
            details,
            Function3 { recom, comment, detail -> MovieDetail(recom.value, comment.value, detail.value) },
        )
    }

    /**
     * Null-carrying wrapper whose value is unpacked in the zip function.
     */
    private class Optional<T>(val value: T?)
}
