package com.talbevio.network.features.filter.model

import com.squareup.moshi.Json

/**
 * How a filter group is shown. Same order as the domain filter type, since values are carried
 * over by ordinal.
 */
enum class NetworkFilterType {
    @Json(name = "checkbox") CHECK_BOX,
    @Json(name = "radio") RADIO,
    @Json(name = "none") NONE,
}
