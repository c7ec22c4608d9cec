package com.talbevio.network.features.details

import com.talbevio.network.features.watch.NetworkWatchIspMessage
import com.squareup.moshi.Json

/**
 * A live channel's page: what to show and what the play button does.
 */
data class NetworkLiveResponse(
    @Json(name = "title") val title: String?,
    @Json(name = "descr") val description: String?,
    @Json(name = "cover") val cover: String?,
    @Json(name = "thumbnail") val thumbnail: String?,
    @Json(name = "watch_action") val watchAction: NetworkWatchAction?,
    @Json(name = "view_stats") val viewStats: NetworkViewStats?,
    @Json(name = "isp") val ispMessage: NetworkWatchIspMessage?,
) {
    /**
     * [link] is the stream to play when [watchType] is WATCH, otherwise the page that explains.
     */
    data class NetworkWatchAction(
        @Json(name = "type") val watchType: WatchType?,
        @Json(name = "link") val link: String?,
        @Json(name = "title") val title: String?,
    )

    data class NetworkViewStats(
        @Json(name = "display_text") val displayText: String?,
        @Json(name = "view_cnt") val viewCount: Int?,
        @Json(name = "like_cnt") val likeCount: Int?,
        @Json(name = "label") val label: String?,
    )

    /**
     * Same order as the domain watch type, since values are carried over by ordinal.
     */
    enum class WatchType {
        @Json(name = "watch") WATCH,
        @Json(name = "forbidden") FORBIDDEN,
        @Json(name = "coming_soon") COMING_SOON,
        @Json(name = "unknown") UNKNOWN,
    }
}
