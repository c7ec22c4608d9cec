/*
 * Passes a uid to the injected WatchAlertsRepository and returns its result unchanged, null
 * included.
 */
package com.melvonex.android.domain.features.watch.usecases

import com.melvonex.android.domain.features.watch.models.WatchAlerts
import com.melvonex.android.domain.features.watch.repository.WatchAlertsRepository
import javax.inject.Inject

class GetWatchAlertsUseCase @Inject constructor(
    private val watchAlertsRepository: WatchAlertsRepository
) {
    /**
     * The operator lets callers write getWatchAlerts(uid).
     */
    suspend operator fun invoke(uid: String): WatchAlerts? {
        return watchAlertsRepository.fetchWatchAlerts(uid)
    }
}
