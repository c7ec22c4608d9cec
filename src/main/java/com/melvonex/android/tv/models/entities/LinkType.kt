/*
 * Each constant carries its wire string twice: in @SerializedName for Gson and in value for
 * fromValue. The two must match for a server string to map to the same constant both ways.
 */
package com.melvonex.android.tv.models.entities

import com.google.gson.annotations.SerializedName

/**
 * Where a legacy link leads. Unknown server values read as null through Gson; [fromValue] maps
 * them to [UNKNOWN].
 */
enum class LinkType(val value: String) {
    @SerializedName("list")
    LIST("list"),

    @SerializedName("filter")
    FILTER("filter"),

    @SerializedName("tag")
    TAG("tag"),

    @SerializedName("category")
    CATEGORY("category"),

    @SerializedName("movie")
    MOVIE("movie"),

    @SerializedName("watch")
    WATCH("watch"),

    @SerializedName("live")
    LIVE("live"),

    @SerializedName("login")
    LOGIN("login"),

    @SerializedName("subscribe")
    SUBSCRIBE("subscribe"),

    @SerializedName("web")
    WEB("web"),

    @SerializedName("web_in_app")
    WEB_IN_APP("web_in_app"),

    @SerializedName("no_link")
    NO_LINK("no_link"),

    UNKNOWN("unknown");

    companion object {
        /**
         * The match ignores case, so "Movie" gives MOVIE. Null, or a string such as "xyz", matches
         * nothing and gives UNKNOWN.
         */
        fun fromValue(value: String?): LinkType =
            entries.firstOrNull { it.value.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
