/*
 * Holds one decoded filter group: its nullable items, slug (kept as filterType), type and title,
 * all of which may be absent.
 */
package com.talbevio.network.features.filter.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkFilterAttributes(
    @Json(name = "items")
    val items: List<NetworkFilterItem?>?,
    @Json(name = "slug")
    val filterType: String?,
    @Json(name = "type")
    val type: NetworkFilterType?,
    @Json(name = "title")
    val title: String?,
)
