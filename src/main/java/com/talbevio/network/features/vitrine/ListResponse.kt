package com.talbevio.network.features.vitrine

import com.talbevio.network.features.vitrine.rows.NetworkRow
import com.squareup.moshi.Json

/**
 * A page of rows, as the list, search and crew answers give it: the rows under "data", the paging
 * links under "links" and a few switches under "meta".
 */
data class ListResponse(
    @Json(name = "data") val rows: List<NetworkRow>?,
    @Json(name = "links") val links: Links?,
    @Json(name = "meta") val meta: Meta?,
) {
    /**
     * Where an endless (INFINITY) row continues.
     */
    val nextUrl: String?
        get() = links?.more

    val moreUrl: String?
        get() = links?.more

    fun nextPageUrl(): String? = nextUrl

    /**
     * [next] is the next page of rows; [nextPage] is the older name of the same link.
     */
    data class Links(
        @Json(name = "self") val self: String?,
        @Json(name = "prev") val prev: String?,
        @Json(name = "next") val next: String?,
        @Json(name = "next_page") val nextPage: String?,
        @Json(name = "more") val more: String?,
        @Json(name = "more_records") val moreRecords: Boolean?,
    ) {
        val nextLink: String?
            get() = next

        val fallbackLink: String?
            get() = nextPage
    }

    data class Meta(
        @Json(name = "fetch_watch_history") val shouldFetchWatchHistory: Boolean?,
        @Json(name = "filter_enabled") val filterEnabled: Boolean?,
    )
}
