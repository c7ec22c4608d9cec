/*
 * Models the rows of a list answer as parsed from JSON. A sealed hierarchy of row kinds shares
 * header fields (id, kind, link, paging links, more type); Movies, Posters, Tags, LiveTVs and Crew
 * each wrap their items in a single nested list object, and an Unknown row carries no data.
 * OutputType maps "output_type" to the row class and turns a stored ordinal back into a constant;
 * MoreType does the same for "more_type". Derived getters decide whether a row is shown
 * (isDisplayable) and whether its items go to the list cache (isCacheable). url and titleAlt
 * expose values from the links and title fields.
 */
package com.talbevio.network.features.vitrine.rows

import com.talbevio.network.features.vitrine.LinkType
import com.talbevio.network.features.vitrine.NetworkChannel
import com.talbevio.network.features.vitrine.NetworkCrew
import com.talbevio.network.features.vitrine.NetworkMovie
import com.talbevio.network.features.vitrine.NetworkPoster
import com.talbevio.network.features.vitrine.NetworkTag
import com.squareup.moshi.Json

/**
 * One row of a list answer. The "output_type" key picks the subtype ([OutputType.subtype]); each
 * subtype keeps its items one level down, under "data" of its own key, the way
 * [HeaderSliderNetworkRow] does.
 */
sealed class NetworkRow {
    /**
     * Each row class fills these from the same top-level keys, and Unknown returns null for all of
     * them except type. id is a Long, so a server id of -1 is kept as it is and then filtered out
     * by isDisplayable.
     */
    abstract val id: Long?
    abstract val type: OutputType?
    abstract val showAll: Boolean?
    abstract val showExtraInfo: Boolean?
    abstract val linkType: LinkType?
    abstract val linkKey: String?
    abstract val linkText: String?
    abstract val tagId: String?
    abstract val links: NetworkLinks?
    abstract val moreType: MoreType?

    /**
     * A second title the server may send; it wins over the plain one when present.
     */
    open val titleAlt: String?
        get() = null

    /**
     * outputType and type are one value; the row classes read it from "output_type".
     */
    val outputType: OutputType?
        get() = type

    /**
     * Returns id unchanged.
     */
    val numericId: Long?
        get() = id

    /**
     * The address of the row itself, when the server gives one in its links.
     */
    val url: String?
        get() = links?.self

    /**
     * A row is shown only with an id that is present and not -1.
     */
    val isDisplayable: Boolean
        get() = id != null && id != -1L

    /**
     * Rows whose items the list cache stores: movies, posters and live channels.
     */
    fun isCacheable(): Boolean = this is Movies || this is Posters || this is LiveTVs

    /**
     * The row kind. [keyName] is the value of "output_type" on the wire.
     */
    enum class OutputType(val keyName: String) {
        @Json(name = "tag") TAG("tag"),
        @Json(name = "movie") MOVIE("movie"),
        @Json(name = "poster") POSTER("poster"),
        @Json(name = "livetv") LIVE_TV("livetv"),
        @Json(name = "headerslider") HEADER_SLIDER("headerslider"),
        @Json(name = "crew") CREW("crew"),
        @Json(name = "unknown") UNKNOWN("unknown");

        /**
         * The class a row of this kind parses to; null for kinds this app does not show.
         */
        val subtype: Class<out NetworkRow>?
            get() = when (this) {
                // The when is exhaustive over OutputType, so a new constant does not compile until
                // it gets a branch here.
                TAG -> Tags::class.java
                MOVIE -> Movies::class.java
                POSTER -> Posters::class.java
                LIVE_TV -> LiveTVs::class.java
                HEADER_SLIDER -> HeaderSliderNetworkRow::class.java
                CREW -> Crew::class.java
                UNKNOWN -> null
            }

        companion object {
            /**
             * Reverses a stored ordinal. OutputType(3) gives LIVE_TV, while null becomes -1 and,
             * like 7 or any other out-of-range value, falls through getOrNull to UNKNOWN.
             */
            operator fun invoke(ordinal: Int?): OutputType = entries.getOrNull(ordinal ?: -1) ?: UNKNOWN
        }
    }

    /**
     * How the list behind the row's "more" link is shown. Same order as the domain more type,
     * since values are carried over by ordinal.
     */
    enum class MoreType {
        /**
         * UNKNOWN comes first here, unlike in OutputType, so ordinal 0 and a bad ordinal both mean
         * UNKNOWN.
         */
        @Json(name = "unknown") UNKNOWN,
        @Json(name = "list") LIST,
        @Json(name = "grid") GRID,
        @Json(name = "infinity") INFINITY;

        companion object {
            /**
             * MoreType(2) gives GRID, while MoreType(null) and MoreType(4) give UNKNOWN, the same
             * as MoreType(0).
             */
            operator fun invoke(ordinal: Int?): MoreType = entries.getOrNull(ordinal ?: -1) ?: UNKNOWN
        }
    }

    /**
     * The links of a row. When [hasLinks] is true the row opens [linkKey] as a filter.
     */
    data class NetworkLinks(
        @Json(name = "self") val self: String?,
        @Json(name = "more") val moreUrl: String?,
        @Json(name = "more_records") val moreRecords: Boolean?,
        @Json(name = "has_links") val hasLinks: Boolean?,
        @Json(name = "link_key") val linkKey: String?,
    )

    /**
     * Items sit two levels down, under "movies" and then "data"; when either level is missing,
     * moviesList or movies is null rather than an empty list. title is declared on each subtype,
     * not on NetworkRow, so reading it needs the concrete class.
     */
    data class Movies(
        @Json(name = "id") override val id: Long?,
        @Json(name = "movies") val moviesList: MoviesList?,
        @Json(name = "output_type") override val type: OutputType?,
        @Json(name = "show_all") override val showAll: Boolean?,
        @Json(name = "show_extra_info") override val showExtraInfo: Boolean?,
        @Json(name = "link_type") override val linkType: LinkType?,
        @Json(name = "link_key") override val linkKey: String?,
        @Json(name = "link_text") override val linkText: String?,
        @Json(name = "title") val title: String?,
        @Json(name = "title_alt") override val titleAlt: String?,
        @Json(name = "tag_id") override val tagId: String?,
        @Json(name = "links") override val links: NetworkLinks?,
        @Json(name = "more_type") override val moreType: MoreType?,
    ) : NetworkRow() {
        data class MoviesList(
            @Json(name = "data") val movies: List<NetworkMovie>?,
        )
    }

    /**
     * Items come from "posters" and then "data", each a NetworkPoster subtype.
     */
    data class Posters(
        @Json(name = "id") override val id: Long?,
        @Json(name = "posters") val postersList: PostersList?,
        @Json(name = "output_type") override val type: OutputType?,
        @Json(name = "show_all") override val showAll: Boolean?,
        @Json(name = "show_extra_info") override val showExtraInfo: Boolean?,
        @Json(name = "link_type") override val linkType: LinkType?,
        @Json(name = "link_key") override val linkKey: String?,
        @Json(name = "link_text") override val linkText: String?,
        @Json(name = "title") val title: String?,
        @Json(name = "title_alt") override val titleAlt: String?,
        @Json(name = "tag_id") override val tagId: String?,
        @Json(name = "links") override val links: NetworkLinks?,
        @Json(name = "more_type") override val moreType: MoreType?,
    ) : NetworkRow() {
        data class PostersList(
            @Json(name = "data") val posters: List<NetworkPoster>?,
        )
    }

    /**
     * The only row kind shown here without a title_alt key, so its titleAlt is always the base
     * class's null.
     */
    data class Tags(
        @Json(name = "id") override val id: Long?,
        @Json(name = "tags") val tagList: TagList?,
        @Json(name = "output_type") override val type: OutputType?,
        @Json(name = "show_all") override val showAll: Boolean?,
        @Json(name = "show_extra_info") override val showExtraInfo: Boolean?,
        @Json(name = "link_type") override val linkType: LinkType?,
        @Json(name = "link_key") override val linkKey: String?,
        @Json(name = "link_text") override val linkText: String?,
        @Json(name = "title") val title: String?,
        @Json(name = "tag_id") override val tagId: String?,
        @Json(name = "links") override val links: NetworkLinks?,
        @Json(name = "more_type") override val moreType: MoreType?,
    ) : NetworkRow() {
        data class TagList(
            @Json(name = "data") val tags: List<NetworkTag>?,
        )
    }

    /**
     * Channels come from "livetvs" and then "data".
     */
    data class LiveTVs(
        @Json(name = "id") override val id: Long?,
        @Json(name = "livetvs") val channelsList: ChannelsList?,
        @Json(name = "output_type") override val type: OutputType?,
        @Json(name = "show_all") override val showAll: Boolean?,
        @Json(name = "show_extra_info") override val showExtraInfo: Boolean?,
        @Json(name = "link_type") override val linkType: LinkType?,
        @Json(name = "link_key") override val linkKey: String?,
        @Json(name = "link_text") override val linkText: String?,
        @Json(name = "title") val title: String?,
        @Json(name = "title_alt") override val titleAlt: String?,
        @Json(name = "tag_id") override val tagId: String?,
        @Json(name = "links") override val links: NetworkLinks?,
        @Json(name = "more_type") override val moreType: MoreType?,
    ) : NetworkRow() {
        data class ChannelsList(
            @Json(name = "data") val channels: List<NetworkChannel>?,
        )
    }

    /**
     * The people come from "crews" and then "data". Like Tags, this kind is not cacheable, unlike
     * Movies, Posters and LiveTVs.
     */
    data class Crew(
        @Json(name = "id") override val id: Long?,
        @Json(name = "crews") val crewList: CrewList?,
        @Json(name = "output_type") override val type: OutputType?,
        @Json(name = "show_all") override val showAll: Boolean?,
        @Json(name = "show_extra_info") override val showExtraInfo: Boolean?,
        @Json(name = "link_type") override val linkType: LinkType?,
        @Json(name = "link_key") override val linkKey: String?,
        @Json(name = "link_text") override val linkText: String?,
        @Json(name = "title") val title: String?,
        @Json(name = "title_alt") override val titleAlt: String?,
        @Json(name = "tag_id") override val tagId: String?,
        @Json(name = "links") override val links: NetworkLinks?,
        @Json(name = "more_type") override val moreType: MoreType?,
    ) : NetworkRow() {
        data class CrewList(
            @Json(name = "data") val people: List<NetworkCrew>?,
        )
    }

    /**
     * Stands in for a row kind this app does not show.
     */
    data object Unknown : NetworkRow() {
        /**
         * With a null id, Unknown is never displayable, and isCacheable is false because it is
         * none of the cached kinds.
         */
        override val id: Long? get() = null
        /**
         * type is UNKNOWN, whose subtype is null.
         */
        override val type: OutputType get() = OutputType.UNKNOWN
        override val showAll: Boolean? get() = null
        override val showExtraInfo: Boolean? get() = null
        override val linkType: LinkType? get() = null
        override val linkKey: String? get() = null
        override val linkText: String? get() = null
        override val tagId: String? get() = null
        /**
         * links is null, so url is null too.
         */
        override val links: NetworkLinks? get() = null
        override val moreType: MoreType? get() = null
    }
}
