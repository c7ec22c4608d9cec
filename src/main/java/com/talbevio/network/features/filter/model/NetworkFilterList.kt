/*
 * Wraps a nullable list of filter groups read from the attributes key.
 */
package com.talbevio.network.features.filter.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkFilterList(
    @Json(name = "attributes")
    val attributes: List<NetworkFilterAttributes?>?,
)
