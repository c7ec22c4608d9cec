package com.talbevio.network.features.vitrine

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Birth and death dates and the birth year stay raw strings with no parsing. All properties are
 * nullable, so missing keys give null.
 */
@JsonClass(generateAdapter = true)
public data class NetworkCrew(
    @Json(name = "id")
    public val id: String?,
    @Json(name = "name")
    public val name: String?,
    @Json(name = "name_ar")
    public val nameArabic: String?,
    @Json(name = "gender")
    public val gender: String?,
    @Json(name = "bio")
    public val bio: String?,
    @Json(name = "bio_en")
    public val bioEnglish: String?,
    @Json(name = "profile_image")
    public val profileImage: String?,
    @Json(name = "link_key")
    public val linkKey: String?,
    @Json(name = "birth_date")
    public val birthDate: String?,
    @Json(name = "birth_year")
    public val birthYear: String?,
    @Json(name = "death_date")
    public val deathDate: String?
)
