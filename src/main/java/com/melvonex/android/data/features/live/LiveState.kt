/*
 * Represents each outcome of preparing a live video as a sealed hierarchy; every state carries the
 * liveId it refers to, and NotReady and Failed also carry a StringResource message.
 */
package com.melvonex.android.data.features.live

import com.melvonex.android.core.utils.StringResource
import com.melvonex.android.domain.features.details.models.Live
import com.melvonex.android.domain.features.watch.models.WatchAlerts

sealed class LiveState {
    abstract val liveId: String

    data class Loading(override val liveId: String) : LiveState()

    data class NotReady(val message: StringResource, override val liveId: String) : LiveState()

    /**
     * Only this state carries what playback needs: title, stream URL, view stats and ISP alert.
     */
    data class ReadyToWatch(
        val title: String,
        val url: String,
        override val liveId: String,
        val viewStats: Live.ViewStats,
        val ispMessage: WatchAlerts.Alert,
    ) : LiveState()

    data class Failed(val message: StringResource, override val liveId: String) : LiveState()

    data class Cancelled(override val liveId: String) : LiveState()

    data class ServerError(override val liveId: String) : LiveState()
}
