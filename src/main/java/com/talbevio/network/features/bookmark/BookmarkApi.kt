/*
 * Retrofit GET to a caller-supplied URL, returning the parsed bookmark toggle result.
 */
package com.talbevio.network.features.bookmark

import com.talbevio.network.features.bookmark.model.NetworkBookmarkToggle
import com.serjltt.moshi.adapters.Wrapped
import retrofit2.http.GET
import retrofit2.http.Url

interface BookmarkApi {

    /**
     * Only the object under the data key gets parsed.
     */
    @Wrapped(path = ["data"])
    @GET()
    suspend fun toggleBookmark(
        @Url
        url: String
    ): NetworkBookmarkToggle
}
