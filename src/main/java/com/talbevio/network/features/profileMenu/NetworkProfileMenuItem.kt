package com.talbevio.network.features.profileMenu

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One entry of the profile menu. For the language entry, [multiLang] lists the languages the app
 * offers.
 */
@JsonClass(generateAdapter = true)
data class NetworkProfileMenuItem(
    @Json(name = "link_type") val linkType: LinkType?,
    @Json(name = "link_key") val linkKey: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "multi_lang") val multiLang: List<NetworkLanguageTitle>?,
) {
    val name: String?
        get() = linkKey

    val languageTitles: List<NetworkLanguageTitle>?
        get() = multiLang

    /**
     * Same order as the domain profile menu link type, since values are carried over by ordinal.
     */
    enum class LinkType {
        @Json(name = "none") NONE,
        @Json(name = "lang") LANG,
    }

    /**
     * A language: its code ("title_type") and its name in that language ("title_text").
     */
    @JsonClass(generateAdapter = true)
    data class NetworkLanguageTitle(
        @Json(name = "title_type") val languageCode: String?,
        @Json(name = "title_text") val title: String?,
    ) {
        val code: String?
            get() = languageCode
    }
}
