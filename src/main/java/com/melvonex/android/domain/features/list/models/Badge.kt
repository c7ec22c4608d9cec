package com.melvonex.android.domain.features.list.models

import com.melvonex.android.domain.features.list.models.movieattributes.HasBadge

/**
 * The badges shown on a card, in server order.
 */
data class Badge(val infos: List<Info>) : HasBadge {

    override val badge: Badge
        get() = this

    /**
     * An exclusive badge is shown apart from the others.
     */
    val isExclusive: Boolean
        get() = infos.any { it.type == Info.Type.EXCLUSIVE }

    /**
     * Colours are the server's colour strings (e.g. "#FFFFFF"); icon is a url.
     */
    data class Info(
        val backgroundColor: String,
        val textColor: String,
        val text: String,
        val icon: String,
        val type: Type,
    ) {
        val isTypeFree: Boolean
            get() = type == Type.FREE

        /**
         * Same order as the network badge type, since values are carried over by ordinal.
         */
        enum class Type {
            FREE,
            EXCLUSIVE,
            UNKNOWN;

            companion object {
                fun fromOrdinal(ordinal: Int?): Type = entries.getOrNull(ordinal ?: -1) ?: UNKNOWN
            }
        }
    }

    companion object {
        val EMPTY: Badge = Badge(emptyList())

        fun empty(): Badge = EMPTY
    }
}
