package com.melvonex.android.domain.features.list.models

import com.melvonex.android.domain.features.list.models.movieattributes.HasCover
import com.melvonex.android.domain.features.list.models.movieattributes.HasTitle

/**
 * A cast or crew member. [title] holds the name, [crewTitle] the role. [linkKey] leads to the
 * member's own list of titles. Dates are the server's text; [birthYear] is empty when unknown.
 */
data class Crew(
    val id: Id,
    override val title: Title,
    val originalName: String,
    val crewTitle: CrewTitle,
    val gender: String,
    val bio: String,
    val bioEnglish: String,
    override val coverArt: CoverArt,
    val linkKey: String,
    val birthDate: String,
    val birthYear: String,
    val deathDate: String,
) : RowItem, HasTitle, HasCover {

    /** The member's name; the same as [title]. */
    val name: Title
        get() = title

    /**
     * The role, in Persian, English and Arabic.
     */
    data class CrewTitle(
        val faTitle: String,
        val enTitle: String,
        val arTitle: String,
    ) {
        companion object {
            private val EMPTY = CrewTitle("", "", "")

            fun empty(): CrewTitle = EMPTY

            /**
             * The role of a crew member whose role the server does not give.
             */
            fun defaultTitle(): CrewTitle = EMPTY
        }
    }
}
