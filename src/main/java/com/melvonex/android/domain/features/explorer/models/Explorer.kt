package com.melvonex.android.domain.features.explorer.models

import com.melvonex.android.domain.features.list.models.ClickAction
import com.melvonex.android.domain.features.list.models.CoverArt
import com.melvonex.android.domain.features.list.models.Title

/**
 * One page of the explorer feed: its paging links, how reels react to swipes, and its glances
 * (short title previews).
 */
data class Explorer(
    val links: Links,
    val reelOptions: ReelOptions,
    val glance: List<Glance>,
) {

    /**
     * Paging urls; [isLastPage] is true on the last page only.
     */
    data class Links(
        val self: String,
        val current: String,
        val previous: String,
        val next: String,
        val isLastPage: Boolean,
    )

    /**
     * What swiping up, down or left does in the reel view.
     */
    data class ReelOptions(
        val swipeUp: Swipe,
        val swipeDown: Swipe,
        val swipeLeft: Swipe,
    ) {
        /**
         * [type] is the server's action name for the swipe (empty when none).
         */
        data class Swipe(val type: String)
    }

    data class Glance(
        val id: String,
        val categoryId: String,
        val title: Title,
        val badges: Badges,
        val actions: List<Action>,
        val latinCaption: String,
        val url: String,
        val description: String,
        val coverArt: CoverArt,
        val trailer: Trailer,
        val isReel: Boolean,
    ) {

        data class Badges(val badges: List<Badge>) {
            data class Badge(
                val id: String,
                val type: String,
                val imageUrl: String,
                val title: String,
            )
        }

        /**
         * A button on the glance.
         */
        data class Action(
            val action: ClickAction,
            val actionType: ActionType,
        ) {
            /**
             * How prominent the button is. Same order as the network action type, since values
             * are carried over by ordinal.
             */
            enum class ActionType {
                PRIMARY,
                SECONDARY,
                UNKNOWN;

                companion object {
                    fun map(ordinal: Int?): ActionType = entries.getOrNull(ordinal ?: -1) ?: UNKNOWN
                }
            }
        }

        /**
         * [shouldPlay] is false when the trailer must not start by itself.
         */
        data class Trailer(
            val shouldPlay: Boolean,
            val url: String,
        )
    }
}
