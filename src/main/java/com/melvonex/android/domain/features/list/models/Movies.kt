/*
 * Three final card classes each extend their BaseMovie counterpart and the Movies interface. Each
 * passes its six base values up to BaseMovie and keeps the extra detail as its own properties.
 * Their equals and hashCode both go through the private sameCard and cardHash helpers at the
 * bottom of the file, so a change to what counts as the same card must be made in both. Each
 * class's moreItem builds a blank card that holds only a click action. Tag and Country are nested
 * value types.
 */
package com.melvonex.android.domain.features.list.models

/**
 * Single titles (not series). Sealed, so Thumbnail, Theater and ThumbPlay are the only subtypes.
 * As for [Series], equality covers the six card fields only.
 */
sealed interface Movies : BaseMovie {

    class Thumbnail(
        id: Id,
        title: Title,
        coverArt: CoverArt,
        clickAction: ClickAction,
        badge: Badge,
        movieProgress: MovieProgress,
        val director: String = "",
        val tags: List<Tag> = listOf(),
        val country: Country = Country.EMPTY,
        override val description: String = "",
        val ratingLabel: String = "",
        val imdbRate: String = "",
        val ageRange: String = "",
        val languageInfo: String = "",
        val productionYear: String = "",
        val movieLogo: String = "",
        val duration: String = "",
    ) : BaseMovie.Thumbnail(id, title, coverArt, clickAction, badge, movieProgress), Movies {

        /**
         * The is-check also demands the exact type: Thumbnail is final, so a Theater or ThumbPlay
         * with the same card values never equals a Thumbnail.
         */
        override fun equals(other: Any?): Boolean = other is Thumbnail && sameCard(this, other)

        /**
         * This must stay in step with sameCard so that equal cards also hash alike in sets and
         * maps.
         */
        override fun hashCode(): Int = cardHash(this)

        /**
         * Every moreItem card shares the same blank id, title, cover, badge and progress, so two
         * built with equal click actions are equal.
         */
        companion object {
            /**
             * The card that ends a row and opens the row's "more" list.
             */
            fun moreItem(clickAction: ClickAction): Thumbnail = Thumbnail(
                Id.EMPTY, Title.EMPTY, CoverArt.EMPTY, clickAction, Badge.EMPTY, MovieProgress.EMPTY
            )
        }
    }

    class Theater(
        id: Id,
        title: Title,
        coverArt: CoverArt,
        clickAction: ClickAction,
        badge: Badge,
        movieProgress: MovieProgress,
        val director: String = "",
        val tags: List<Tag> = listOf(),
        val country: Country = Country.EMPTY,
        override val description: String = "",
        val ratingLabel: String = "",
        val imdbRate: String = "",
        val ageRange: String = "",
        val languageInfo: String = "",
        val productionYear: String = "",
        val movieLogo: String = "",
        val duration: String = "",
    ) : BaseMovie.Theater(id, title, coverArt, clickAction, badge, movieProgress), Movies {

        override fun equals(other: Any?): Boolean = other is Theater && sameCard(this, other)

        override fun hashCode(): Int = cardHash(this)

        companion object {
            fun moreItem(clickAction: ClickAction): Theater = Theater(
                Id.EMPTY, Title.EMPTY, CoverArt.EMPTY, clickAction, Badge.EMPTY, MovieProgress.EMPTY
            )
        }
    }

    class ThumbPlay(
        id: Id,
        title: Title,
        coverArt: CoverArt,
        clickAction: ClickAction,
        badge: Badge,
        movieProgress: MovieProgress,
        override val description: String = "",
    ) : BaseMovie.ThumbPlay(id, title, coverArt, clickAction, badge, movieProgress), Movies {

        override fun equals(other: Any?): Boolean = other is ThumbPlay && sameCard(this, other)

        override fun hashCode(): Int = cardHash(this)

        companion object {
            fun moreItem(clickAction: ClickAction): ThumbPlay = ThumbPlay(
                Id.EMPTY, Title.EMPTY, CoverArt.EMPTY, clickAction, Badge.EMPTY, MovieProgress.EMPTY
            )
        }
    }

    /**
     * A genre or list a title belongs to, with the action that opens it.
     */
    data class Tag(val title: Title, val clickAction: ClickAction)

    /**
     * Country of production, in Persian and English.
     */
    data class Country(val title: String, val titleEn: String) {
        companion object {
            val EMPTY: Country = Country("", "")
        }
    }
}

/**
 * This decides equality for all three card classes from the base getters alone. A Thumbnail that
 * differs only in director, tags or duration still equals the original.
 */
private fun sameCard(a: BaseMovie, b: BaseMovie): Boolean =
    a.id == b.id && a.title == b.title && a.coverArt == b.coverArt &&
        a.clickAction == b.clickAction && a.badge == b.badge &&
        a.movieProgress == b.movieProgress

/**
 * Folds the six values in sameCard's order as result = 31 * result + next. Fields that sameCard
 * ignores never touch the hash.
 */
private fun cardHash(m: BaseMovie): Int {
    var result = m.id.hashCode()
    result = 31 * result + m.title.hashCode()
    result = 31 * result + m.coverArt.hashCode()
    result = 31 * result + m.clickAction.hashCode()
    result = 31 * result + m.badge.hashCode()
    result = 31 * result + m.movieProgress.hashCode()
    return result
}
