package com.talbevio.network.features.vitrine

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One item of a poster row. The "theme" key picks the subtype: "brick" gives [Brick], "theater"
 * gives [HeaderSlider]; anything else gives [Unknown].
 */
sealed class NetworkPoster {
    abstract val linkType: LinkType?
    abstract val linkKey: String?
    abstract val id: String?

    /**
     * The theme this subtype stands for; cached by ordinal.
     */
    abstract val theme: Theme?

    /**
     * The one image of the poster.
     */
    abstract val image: NetworkImage?

    /**
     * Cached by ordinal, so new constants go at the end.
     */
    enum class Theme {
        @Json(name = "brick") BRICK,
        @Json(name = "theater") THEATER,
        @Json(name = "unknown") UNKNOWN;

        companion object {
            fun from(ordinal: Int?): Theme = entries.getOrNull(ordinal ?: -1) ?: UNKNOWN
        }
    }

    @JsonClass(generateAdapter = true)
    data class Brick(
        @Json(name = "link_type") override val linkType: LinkType?,
        @Json(name = "link_key") override val linkKey: String?,
        @Json(name = "pic") val pic: Pic?,
        @Json(name = "id") override val id: String?,
    ) : NetworkPoster() {
        override val theme: Theme
            get() = Theme.BRICK

        override val image: NetworkImage?
            get() = pic?.image

        @JsonClass(generateAdapter = true)
        data class Pic(
            @Json(name = "pic_brick") val image: NetworkImage?,
        )
    }

    @JsonClass(generateAdapter = true)
    data class HeaderSlider(
        @Json(name = "link_type") override val linkType: LinkType?,
        @Json(name = "link_key") override val linkKey: String?,
        @Json(name = "app_img") override val image: NetworkImage?,
        @Json(name = "id") override val id: String?,
    ) : NetworkPoster() {
        override val theme: Theme
            get() = Theme.THEATER
    }

    /**
     * Stands in for a poster whose theme this app does not show.
     */
    data object Unknown : NetworkPoster() {
        override val linkType: LinkType? get() = null
        override val linkKey: String? get() = null
        override val id: String? get() = null
        override val theme: Theme get() = Theme.UNKNOWN
        override val image: NetworkImage? get() = null
    }
}
