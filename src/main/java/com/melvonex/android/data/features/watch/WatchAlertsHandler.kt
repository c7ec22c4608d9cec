package com.melvonex.android.data.features.watch

import com.melvonex.android.domain.features.watch.models.WatchAlerts
import kotlinx.coroutines.flow.Flow

/**
 * Collects player alerts on a stack and replays them once the player controller hides.
 */
interface WatchAlertsHandler {

    /**
     * Alerts to be shown one by one, with a delay between each item
     * */
    val alerts: Flow<WatchAlerts.Alert>

    /**
     * Emits the pushed alerts one by one, then an empty alert, and clears the stack
     * */
    suspend fun onControllerHidden()

    /**
     * Push a new alert to stack
     * */
    fun pushAlert(alert: WatchAlerts.Alert)

    /**
     * Fetches the watch alerts for [uid] and pushes them to the stack
     * */
    suspend fun fetchWatchAlerts(uid: String?)
}
