package com.melvonex.android.domain.features.details.models

import com.melvonex.android.domain.features.watch.models.WatchAlerts

/**
 * A live channel's page: what to show, what the play button does, viewing figures and the
 * network provider's notice.
 */
data class Live(
    val title: String,
    val description: String,
    val cover: String,
    val thumbnail: String,
    val watchAction: WatchAction,
    val viewStats: ViewStats,
    val ispMessage: WatchAlerts.Alert,
) {

    /**
     * [link] is the stream to play when [watchType] is WATCH; otherwise [title] says why not.
     */
    data class WatchAction(
        val watchType: WatchType,
        val link: String,
        val title: String,
    ) {
        /**
         * Same order as the network watch type, since values are carried over by ordinal.
         */
        enum class WatchType {
            WATCH,
            FORBIDDEN,
            COMING_SOON,
            UNKNOWN,
        }

        companion object {
            fun fromOrdinal(ordinal: Int?): WatchType =
                WatchType.entries.getOrNull(ordinal ?: -1) ?: WatchType.UNKNOWN
        }
    }

    data class ViewStats(
        val displayText: String,
        val countView: Int,
        val countLike: Int,
        val label: String,
    )
}
