/*
 * Maps one channel JSON object to Kotlin: each @Json annotation ties a wire key to a differently
 * named property, such as img to coverImage and logo to channelLogo.
 */
package com.talbevio.network.features.vitrine

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable, so a key absent from the JSON yields null instead of a parse
 * failure.
 */
@JsonClass(generateAdapter = true)
public data class NetworkChannel(
    @Json(name = "id")
    public val id: String?,
    @Json(name = "title")
    public val title: String?,
    @Json(name = "title_en")
    public val enTitle: String?,
    @Json(name = "bio")
    public val bio: String?,
    @Json(name = "img")
    public val coverImage: String?,
    @Json(name = "desc")
    public val description: String?,
    @Json(name = "movie_logo")
    public val movieLogo: String?,
    @Json(name = "live_from_timestamp")
    public val liveTimestamp: Long?,
    @Json(name = "url")
    public val url: String?,
    @Json(name = "link_key")
    public val linkKey: String?,
    @Json(name = "is_live")
    public val isLive: Boolean?,
    @Json(name = "logo")
    public val channelLogo: String?,
)
