/*
 * Describes one header slider slide read from JSON: link fields, a schedule, text fields, a logo,
 * three lists of cover strings and a list of ButtonDto. All fourteen properties are nullable, so
 * absent keys give null.
 */
package com.talbevio.network.features.vitrine.rows.headerslider

import com.talbevio.network.features.vitrine.LinkType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Several Kotlin names differ from their keys: logo becomes logoUrl, content_desc becomes
 * contentDescription and btns becomes buttons.
 */
@JsonClass(generateAdapter = true)
public data class HeaderSliderItemDto(
  @Json(name = "link_key")
  val linkKey: String?,
  @Json(name = "link_type")
  val linkType: LinkType?,
  @Json(name = "link_text")
  val linkText: String?,
  @Json(name = "schedule")
  val schedule: ScheduleDto?,
  @Json(name = "uid")
  val uid: String?,
  @Json(name = "is_series")
  val isSeries: Boolean?,
  @Json(name = "content_desc")
  val contentDescription: String?,
  @Json(name = "title")
  val title: String?,
  @Json(name = "desc")
  val desc: String?,
  @Json(name = "logo")
  val logoUrl: String?,
  @Json(name = "cover_desktop")
  val desktopCovers: List<String>?,
  @Json(name = "cover_mobile")
  val mobileCovers: List<String>?,
  @Json(name = "cover")
  val covers: List<String>?,
  @Json(name = "btns")
  val buttons: List<ButtonDto>?,
)
