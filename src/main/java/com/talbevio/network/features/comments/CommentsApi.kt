/*
 * Declares two Retrofit calls for comments: one fetches the first page by uid and language, the
 * other loads whatever URL the caller passes.
 */
package com.talbevio.network.features.comments

import com.melvonex.android.core.extensions.getSystemLanguageCode

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Url

interface CommentsApi {

    /**
     * lang defaults to the system language code each time the call is made.
     */
    @GET("{lang}/v1/comment/comment/list/uid/{uid}")
    suspend fun getComments(
        @Path("uid") uid: String,
        @Path("lang") lang: String = getSystemLanguageCode()
    ): CommentsResponseDto

    @GET
    suspend fun getNextPage(@Url nextPageUrl: String): CommentsResponseDto
}
