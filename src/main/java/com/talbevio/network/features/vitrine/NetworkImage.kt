/*
 * Holds two nullable strings, ratio and url, which NetworkImageJsonAdapter reads and writes as
 * JSON.
 */
package com.talbevio.network.features.vitrine

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkImage(
  @Json(name = "ratio") val ratio: String?,
  @Json(name = "url") val url: String?
)
