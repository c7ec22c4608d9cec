/*
 * Holds crew member data parsed from JSON into constructor fields whose names end in Alias, and
 * exposes each through a plain-named read-only property. Dates and birth year remain unparsed
 * strings.
 */
package com.talbevio.network.features.vitrine

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only the constructor Alias fields are mapped to JSON keys, such as name_ar to nameArabicAlias.
 */
@JsonClass(generateAdapter = true)
public data class NetworkCrew(
    @Json(name = "id")
    public val idAlias: String?,
    @Json(name = "name")
    public val nameAlias: String?,
    @Json(name = "name_ar")
    public val nameArabicAlias: String?,
    @Json(name = "gender")
    public val genderAlias: String?,
    @Json(name = "bio")
    public val bioAlias: String?,
    @Json(name = "bio_en")
    public val bioEnglishAlias: String?,
    @Json(name = "profile_image")
    public val profileImageAlias: String?,
    @Json(name = "link_key")
    public val linkKeyAlias: String?,
    @Json(name = "birth_date")
    public val birthDateAlias: String?,
    @Json(name = "birth_year")
    public val birthYearAlias: String?,
    @Json(name = "death_date")
    public val deathDateAlias: String?
) {
    /**
     * These getters return the constructor field unchanged; being declared in the body, they take
     * no part in the data class's equals, hashCode, toString or copy, which use the Alias names.
     */
    public val id: String?
        get() = idAlias

    public val name: String?
        get() = nameAlias

    public val nameArabic: String?
        get() = nameArabicAlias

    public val gender: String?
        get() = genderAlias

    public val bio: String?
        get() = bioAlias

    public val bioEnglish: String?
        get() = bioEnglishAlias

    public val profileImage: String?
        get() = profileImageAlias

    public val linkKey: String?
        get() = linkKeyAlias

    public val birthDate: String?
        get() = birthDateAlias

    public val birthYear: String?
        get() = birthYearAlias

    public val deathDate: String?
        get() = deathDateAlias
}
