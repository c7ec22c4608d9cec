/*
 * Pairs an optional ISP message, read from key isp, with an optional server message, read from key
 * alert. The Field getters return the same two values.
 */
package com.talbevio.network.features.watch

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkWatchAlerts(
    @Json(name = "isp")
    val ispMessage: NetworkWatchIspMessage?,

    @Json(name = "alert")
    val serverMessage: NetworkWatchServerMessage?,
) {
    val ispMessageField: NetworkWatchIspMessage?
        get() = ispMessage

    val serverMessageField: NetworkWatchServerMessage?
        get() = serverMessage
}
