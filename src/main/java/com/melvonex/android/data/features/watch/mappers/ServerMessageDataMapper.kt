/*
 * Turns a network server message into a domain alert: null text becomes empty, the icon is always
 * empty, and the duration comes from the message.
 */
package com.melvonex.android.data.features.watch.mappers

import com.melvonex.android.data.core.utils.mappers.NullableInputMapper
import com.melvonex.android.domain.features.watch.models.WatchAlerts
import com.talbevio.network.features.watch.NetworkWatchServerMessage
import javax.inject.Inject

class ServerMessageDataMapper @Inject constructor() : NullableInputMapper<NetworkWatchServerMessage, WatchAlerts.Alert> {
    override fun map(input: NetworkWatchServerMessage?): WatchAlerts.Alert {
        // A null message or a null duration gives a duration of 0; for example, a duration of 5
        // gives 5000.
        return WatchAlerts.Alert(
            title = input?.titleField.orEmpty(),
            description = input?.descriptionField.orEmpty(),
            // Duration is given in seconds; the alert expects milliseconds
            durationMillis = input?.durationField?.times(1_000L) ?: 0L,
            iconUrl = ""
        )
    }
}
