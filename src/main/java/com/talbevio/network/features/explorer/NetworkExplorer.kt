/*
 * DTOs for one explorer page, read by Moshi through their @Json names. Every property is nullable,
 * so mappers have to cope with any field being absent. Links drives paging, ReelOptions tells what
 * each swipe direction does, and each Glance carries its badges, actions, images and trailer.
 */
package com.talbevio.network.features.explorer

import com.talbevio.network.features.vitrine.LinkType
import com.squareup.moshi.Json

/**
 * A page of the explorer: the glances (short title cards with a trailer) under "data", the paging
 * links, and how the reel reacts to swipes.
 */
data class NetworkExplorer(
    @Json(name = "links") val links: Links?,
    @Json(name = "reel_options") val reelOptions: ReelOptions?,
    @Json(name = "data") val glance: List<Glance>?,
) {
    /**
     * self, current, prev and next are link strings exactly as the server sends them; is_last_page
     * marks the final page.
     */
    data class Links(
        @Json(name = "self") val self: String?,
        @Json(name = "current") val current: String?,
        @Json(name = "prev") val previous: String?,
        @Json(name = "next") val next: String?,
        @Json(name = "is_last_page") val isLastPage: Boolean?,
    )

    /**
     * Only up, down and left swipes are described, and each is null when the server sends no rule
     * for that direction.
     */
    data class ReelOptions(
        @Json(name = "swipe_up") val swipeUp: Swipe?,
        @Json(name = "swipe_down") val swipeDown: Swipe?,
        @Json(name = "swipe_left") val swipeLeft: Swipe?,
    ) {
        /**
         * What a swipe in one direction does, as the server names it.
         */
        data class Swipe(
            @Json(name = "type") val type: String?,
        )
    }

    /**
     * One card of the page. The wire name "title" lands in titleFa next to titleEn, so the
     * property names differ from the JSON names here.
     */
    data class Glance(
        @Json(name = "id") val id: String?,
        @Json(name = "category_id") val categoryId: String?,
        @Json(name = "title") val titleFa: String?,
        @Json(name = "title_en") val titleEn: String?,
        @Json(name = "badges") val badges: Badges?,
        @Json(name = "actions") val actions: List<Action>?,
        @Json(name = "latin_caption") val latinCaption: String?,
        @Json(name = "url") val url: String?,
        @Json(name = "descr") val description: String?,
        @Json(name = "image") val image: Image?,
        @Json(name = "trailer") val trailer: Trailer?,
        @Json(name = "is_reel") val isReel: Boolean?,
    ) {
        /**
         * Badges arrive wrapped in an object whose "data" array holds them, hence this extra level
         * between Glance and Badge.
         */
        data class Badges(
            @Json(name = "data") val badges: List<Badge>?,
        ) {
            data class Badge(
                @Json(name = "id") val id: String?,
                @Json(name = "type") val type: String?,
                @Json(name = "image") val imageUrl: String?,
                @Json(name = "title") val title: String?,
            )
        }

        /**
         * A button of the card: linkKey and linkType name its target, and actionType sorts it into
         * primary, secondary or unknown.
         */
        data class Action(
            @Json(name = "link_key") val linkKey: String?,
            @Json(name = "link_type") val linkType: LinkType?,
            @Json(name = "title") val title: String?,
            @Json(name = "icon") val icon: String?,
            @Json(name = "action_type") val actionType: ActionType?,
        ) {
            /**
             * Same order as the domain action type, since values are carried over by ordinal.
             */
            enum class ActionType {
                /**
                 * Under the lenient enum factory of the shared Moshi, any wire value other than
                 * these three reads as UNKNOWN.
                 */
                @Json(name = "primary") PRIMARY,
                @Json(name = "secondary") SECONDARY,
                @Json(name = "unknown") UNKNOWN,
            }
        }

        /**
         * Each crop may be null on its own, so a screen that needs one orientation cannot count on
         * it being sent.
         */
        data class Image(
            @Json(name = "portrait") val portrait: String?,
            @Json(name = "landscape") val landscape: String?,
            @Json(name = "background") val background: String?,
        )

        /**
         * shouldPlay and url come separately, so a trailer URL can be present while shouldPlay is
         * false or null.
         */
        data class Trailer(
            @Json(name = "should_play") val shouldPlay: Boolean?,
            @Json(name = "url") val url: String?,
        )
    }
}
