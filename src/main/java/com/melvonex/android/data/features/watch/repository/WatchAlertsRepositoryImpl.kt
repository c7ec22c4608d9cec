/*
 * Fetches watch alerts for a user from the remote API in the current locale and converts the
 * response into domain alerts. The API result goes straight to the injected mapper, and any
 * exception from the call reaches the caller.
 */
package com.melvonex.android.data.features.watch.repository

import com.melvonex.android.core.language.LocaleProvider
import com.melvonex.android.data.core.utils.mappers.NullableInputMapper
import com.melvonex.android.domain.features.watch.models.WatchAlerts
import com.melvonex.android.domain.features.watch.repository.WatchAlertsRepository
import com.talbevio.network.features.watch.NetworkWatchAlerts
import com.talbevio.network.features.watch.WatchAlertsApi
import javax.inject.Inject

class WatchAlertsRepositoryImpl @Inject constructor(
  private val watchAlertsApi: WatchAlertsApi,
  private val localeProvider: LocaleProvider,
  private val watchAlertsDataMapper: NullableInputMapper<NetworkWatchAlerts, WatchAlerts>
) : WatchAlertsRepository {
  override suspend fun fetchWatchAlerts(uid: String): WatchAlerts {
    return watchAlertsApi.getWatchAlerts(
      uid = uid,
      lang = localeProvider.getLocale()
    ).let {
      watchAlertsDataMapper.map(it)
    }
  }
}
