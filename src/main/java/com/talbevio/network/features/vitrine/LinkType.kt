package com.talbevio.network.features.vitrine

import com.squareup.moshi.Json

/**
 * What a link of the backend opens: the "link_type" that goes with a "link_key". Stored in the
 * caches by ordinal, so new constants go at the end (before [UNKNOWN] is fine only with a cache
 * migration).
 */
enum class LinkType {
    @Json(name = "movie") MOVIE,
    @Json(name = "watch") WATCH,
    @Json(name = "tag") TAG,
    @Json(name = "list") LIST,
    @Json(name = "category") CATEGORY,
    @Json(name = "category1") CATEGORY1,
    @Json(name = "filter") FILTER,
    @Json(name = "link") LINK,
    @Json(name = "web") WEB,
    @Json(name = "web_in_app") WEB_IN_APP,
    @Json(name = "user") USER,
    @Json(name = "account") ACCOUNT,
    @Json(name = "profile") PROFILE,
    @Json(name = "live") LIVE,
    @Json(name = "player") Player,
    @Json(name = "page") PAGE,
    @Json(name = "no_link") NO_LINK,
    @Json(name = "close") CLOSE,
    @Json(name = "close_page") CLOSE_PAGE,
    @Json(name = "login") LOGIN,
    @Json(name = "logout") LOGOUT,
    @Json(name = "home") HOME,
    @Json(name = "subscribe") SUBSCRIBE,
    @Json(name = "search") SEARCH,
    @Json(name = "bookmark") BOOKMARK,
    @Json(name = "unknown") UNKNOWN;

    companion object {
        /**
         * The constant stored under this ordinal; null or out of range gives [UNKNOWN].
         */
        fun fromValue(ordinal: Int?): LinkType = entries.getOrNull(ordinal ?: -1) ?: UNKNOWN

        fun from(ordinal: Int?): LinkType = fromValue(ordinal)

        operator fun invoke(ordinal: Int?): LinkType = fromValue(ordinal)
    }
}
