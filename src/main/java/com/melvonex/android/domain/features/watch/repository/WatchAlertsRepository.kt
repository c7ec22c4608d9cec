/*
 * Declares a suspending lookup of watch alerts by uid, possibly null.
 */
package com.melvonex.android.domain.features.watch.repository

import com.melvonex.android.domain.features.watch.models.WatchAlerts

interface WatchAlertsRepository {
    suspend fun fetchWatchAlerts(uid: String): WatchAlerts?
}
