package com.talbevio.network.features.profiles

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
/**
 * Every field is nullable. JSON "avatar" maps to avatarUrl, and the private properties are read
 * only through the getters.
 */
data class NetworkProfile(
    @Json(name = "name")
    private val name: String?,
    @Json(name = "level_id")
    private val levelId: String?,
    @Json(name = "avatar")
    private val avatarUrl: String?,
    @Json(name = "age_range_title")
    private val ageRangeTitle: String?
) {
    fun getNameValue() = name

    fun getLevelIdValue() = levelId

    fun getAvatarUrlValue() = avatarUrl

    fun getAgeRangeTitleValue() = ageRangeTitle
}
