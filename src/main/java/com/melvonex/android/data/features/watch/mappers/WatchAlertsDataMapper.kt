/*
 * Builds the domain pair of alerts from a network response by filtering each part and handing it
 * to a mapper. Each message is kept only if it has a non-empty title or description, then mapped
 * by its own injected mapper. A missing or rejected message becomes the empty alert, so the result
 * always has both alerts set.
 */
package com.melvonex.android.data.features.watch.mappers

import com.melvonex.android.data.core.utils.mappers.NullableInputMapper
import com.melvonex.android.domain.features.watch.models.WatchAlerts
import com.talbevio.network.features.watch.NetworkWatchAlerts
import com.talbevio.network.features.watch.NetworkWatchIspMessage
import com.talbevio.network.features.watch.NetworkWatchServerMessage
import javax.inject.Inject

class WatchAlertsDataMapper@Inject constructor(
  private val serverMessageDataMapper: NullableInputMapper<NetworkWatchServerMessage, WatchAlerts.Alert>,
  private val ispMessageDataMapper: NullableInputMapper<NetworkWatchIspMessage, WatchAlerts.Alert>
) : NullableInputMapper<NetworkWatchAlerts, WatchAlerts> {

  /**
   * A null message counts as invalid, because both safe calls yield null.
   */
  fun isIspMessageValid(ispMessage: NetworkWatchIspMessage?): Boolean {
    return !ispMessage?.titleField.isNullOrEmpty() || !ispMessage?.descriptionField.isNullOrEmpty()
  }

  fun isServerMessageValid(serverMessage: NetworkWatchServerMessage?): Boolean {
    return !serverMessage?.titleField.isNullOrEmpty() || !serverMessage?.descriptionField.isNullOrEmpty()
  }

  override fun map(input: NetworkWatchAlerts?): WatchAlerts {
    // takeIf turns an invalid message into null before any mapping.
    val ispMessage = input?.ispMessageField.takeIf { isIspMessageValid(it) }

    val serverMessage = input?.serverMessageField.takeIf { isServerMessageValid(it) }

    return WatchAlerts(
      ispMessage = ispMessage?.let { ispMessageDataMapper.map(it) } ?: WatchAlerts.Alert.EMPTY,
      serverMessage = serverMessage?.let {
        serverMessageDataMapper.map(it)
      } ?: WatchAlerts.Alert.EMPTY
    )
  }
}
