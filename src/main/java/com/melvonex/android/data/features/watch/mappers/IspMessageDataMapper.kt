/*
 * Turns a network ISP message into a domain alert, with empty text for a null message or null
 * fields and one fixed duration for every alert.
 */
package com.melvonex.android.data.features.watch.mappers

import com.melvonex.android.data.core.utils.mappers.NullableInputMapper
import com.melvonex.android.domain.features.watch.models.WatchAlerts
import com.talbevio.network.features.watch.NetworkWatchIspMessage
import javax.inject.Inject

class IspMessageDataMapper@Inject constructor() :
  NullableInputMapper<NetworkWatchIspMessage, WatchAlerts.Alert> {
  fun prependBaseUrl(input: String): String {
    // Blank paths stay blank, so a missing icon never becomes the bare base address.
    return if (input.isBlank()) input else BASE_URL + input
  }

  override fun map(input: NetworkWatchIspMessage?): WatchAlerts.Alert {
    return WatchAlerts.Alert(
      title = input?.titleField.orEmpty(),
      description = input?.descriptionField.orEmpty(),
      durationMillis = TIMEOUT_MS,
      iconUrl = prependBaseUrl(input?.iconUrlField.orEmpty())
    )
  }

  companion object {
    const val BASE_URL = "https://www.video-platform.example"
    /**
     * Milliseconds, so three seconds.
     */
    const val TIMEOUT_MS = 3_000L
  }
}
