/*
 * Declares the message response shape: a required data object holding optional attributes, which
 * in turn hold an optional message. generateAdapter = true has Moshi produce an adapter for each
 * of the three classes.
 */
package com.talbevio.network.features.directpay

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class NetworkDirectPayMessageDataWrapper(
  @Json(name = "data")
  val data: NetworkDirectPayAttributesWrapper,
) {
  @JsonClass(generateAdapter = true)
  internal data class NetworkDirectPayAttributesWrapper(
    @Json(name = "attributes")
    val attributes: NetworkAttributes?,
  ) {
    @JsonClass(generateAdapter = true)
    internal data class NetworkAttributes(
      @Json(name = "message")
      val message: String?,
    )
  }
}
