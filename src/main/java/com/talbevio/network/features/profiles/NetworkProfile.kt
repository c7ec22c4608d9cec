/*
 * Holds one profile entry decoded from JSON, with four private nullable string fields. Each field
 * can be read both through a get…Value() function and through a matching property.
 */
package com.talbevio.network.features.profiles

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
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
    /**
     * These functions are what NetworkProfileJsonAdapter calls when serializing, since the
     * constructor fields are private.
     */
    fun getNameValue() = name

    fun getLevelIdValue() = levelId

    fun getAvatarUrlValue() = avatarUrl

    fun getAgeRangeTitleValue() = ageRangeTitle

    // The same values as properties; renamed on the JVM so they do not clash with the getters
    // above.
    val nameValue: String?
        @JvmName("nameValueProperty") get() = name

    val levelIdValue: String?
        @JvmName("levelIdValueProperty") get() = levelId

    val avatarUrlValue: String?
        @JvmName("avatarUrlValueProperty") get() = avatarUrl

    val ageRangeTitleValue: String?
        @JvmName("ageRangeTitleValueProperty") get() = ageRangeTitle
}
