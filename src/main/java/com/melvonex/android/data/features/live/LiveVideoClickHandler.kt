/*
 * Pairs a flow of LiveState values with a suspending call that prepares a live video.
 */
package com.melvonex.android.data.features.live

import kotlinx.coroutines.flow.Flow

interface LiveVideoClickHandler {
    val states: Flow<LiveState>

    suspend fun prepareLive(liveId: String?, language: String)
}
