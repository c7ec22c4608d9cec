package com.melvonex.android.domain.features.list.models

import com.melvonex.android.domain.features.list.models.movieattributes.HasClickAction

/**
 * The "more" link of a row: whether the row shows it, where it leads and how the list opens.
 */
data class More(
    val showAll: Boolean,
    val isNotNoLink: Boolean,
    val linkKey: String,
    val tagId: String,
    override val clickAction: ClickAction,
    val type: Type,
) : HasClickAction {

    /**
     * A row gets its "more" card only when the server asks for it and gives a link.
     */
    val isEnabled: Boolean
        get() = showAll && isNotNoLink && clickAction != ClickAction.Nothing

    /**
     * How the list behind the link is shown. Same order as the network more type, since values are
     * carried over by ordinal.
     */
    enum class Type {
        UNKNOWN,
        LIST,
        GRID,
        INFINITY;

        companion object {
            fun from(ordinal: Int): Type = entries.getOrNull(ordinal) ?: UNKNOWN

            fun fromOrdinal(ordinal: Int?): Type = from(ordinal ?: -1)
        }
    }

    companion object {
        private val EMPTY = More(
            showAll = false,
            isNotNoLink = false,
            linkKey = "",
            tagId = "",
            clickAction = ClickAction.Nothing,
            type = Type.UNKNOWN,
        )

        fun empty(): More = EMPTY
    }
}
