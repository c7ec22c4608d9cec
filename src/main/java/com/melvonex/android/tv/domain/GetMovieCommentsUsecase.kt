package com.melvonex.android.tv.domain

import com.melvonex.android.tv.features.locale.LanguageProvider
import com.melvonex.android.tv.models.CommentResponseWrapper
import io.reactivex.Single
import javax.inject.Inject

/**
 * Reads the comments of a title, page by page.
 */
class GetMovieCommentsUsecase @Inject constructor(
    private val api: LegacyApi,
    private val reader: LegacyResponseReader,
    private val languageProvider: LanguageProvider,
) {
    fun execute(uid: String): Single<CommentResponseWrapper> {
        val language = languageProvider.getLanguageCode()
        return reader.read(CommentResponseWrapper::class.java) { api.getComments(language, uid) }
    }

    /**
     * The next page, from the link the previous page gave.
     */
    fun loadMore(url: String): Single<CommentResponseWrapper> =
        reader.read(CommentResponseWrapper::class.java) { api.getUrl(url) }
}
