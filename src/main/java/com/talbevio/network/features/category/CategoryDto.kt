/*
 * Nullable model of one category entry, with JSON keys mapped to properties by the Json
 * annotations, so absent keys give null.
 */
package com.talbevio.network.features.category

import com.talbevio.network.features.vitrine.LinkType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryDto(
    @Json(name = "tag_id")
    val id: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "title_en")
    val titleEn: String?,
    @Json(name = "cnt")
    val count: String?,
    @Json(name = "cover")
    val coverUrl: String?,
    @Json(name = "link_type")
    val linkType: LinkType?,
    @Json(name = "link_key")
    val linkKey: String?,
)
