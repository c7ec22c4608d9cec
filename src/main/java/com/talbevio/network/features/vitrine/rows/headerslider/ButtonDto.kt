/*
 * Holds one button parsed from JSON: five nullable strings and a LinkType, each bound to a
 * snake_case key by @Json, so a key that is absent simply leaves its property null.
 */
package com.talbevio.network.features.vitrine.rows.headerslider

import com.talbevio.network.features.vitrine.LinkType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ButtonDto(
  @Json(name = "link_text")
  val linkText: String?,
  @Json(name = "link_key")
  val linkKey: String?,
  @Json(name = "button_type")
  val buttonType: String?,
  @Json(name = "button_color")
  val buttonColor: String?,
  @Json(name = "button_icon")
  val buttonIcon: String?,
  @Json(name = "link_type")
  val linkType: LinkType?,
)
