/*
 * Defines three series item variants, Thumbnail, Theater and ThumbPlay, each of which extends the
 * matching BaseMovie variant. Each variant hands the six shared attributes (id, title, cover art,
 * click action, badge, progress) to its parent class and keeps the serial and description itself.
 * The description string is wrapped in a Description object and read back through the description
 * property. Equality and hashing use the six parent attributes plus serial, and every other field
 * is ignored. Each variant's moreItem factory builds a placeholder that carries only a click
 * action, and Series.Tag pairs a Title with a ClickAction.
 */
package com.melvonex.android.domain.features.list.models

import com.melvonex.android.domain.features.list.models.movieattributes.HasDescription
import com.melvonex.android.domain.features.list.models.movieattributes.HasSeries

sealed interface Series : BaseMovie, HasSeries {
    /**
     * Besides the compared attributes, it carries optional metadata strings, tags and a country,
     * all defaulting to empty, so callers can omit any of them.
     */
    class Thumbnail(
        id: Id,
        title: Title,
        coverArt: CoverArt,
        clickAction: ClickAction,
        badge: Badge,
        movieProgress: MovieProgress,
        override val serial: Serial,
        val director: String = "",
        val tags: List<Tag> = listOf(),
        val country: Movies.Country = Movies.Country.EMPTY,
        description: String = "",
        val ratingLabel: String = "",
        val imdbRate: String = "",
        val ageRange: String = "",
        val languageInfo: String = "",
        val productionYear: String = "",
        val movieLogo: String = ""
    ) : BaseMovie.Thumbnail(id, title, coverArt, clickAction, badge, movieProgress),
        HasSeries, HasDescription, Series {
        /**
         * Set once in init from the description argument, and returned through the description
         * property.
         */
        private val descriptionValue: Description

        init {
            this.descriptionValue = Description(description)
        }


        /**
         * Ignores description, director, tags, country and the other metadata, so two thumbnails
         * that differ only in those fields are equal. A Theater or ThumbPlay with identical values
         * is never equal, because of the type check.
         */
        override fun equals(other: Any?): Boolean {
            return other is Thumbnail &&
                    other.id == id &&
                    other.title == title &&
                    other.coverArt == coverArt &&
                    other.clickAction == clickAction &&
                    other.badge == badge &&
                    other.movieProgress == movieProgress &&
                    other.serial == serial
        }

        /**
         * Hashes exactly the fields that equals compares, which keeps equal objects hashing alike.
         * For example, if id hashes to 1 and title to 2, then result is 33 after the second step.
         * Overflow simply wraps in Int arithmetic.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + coverArt.hashCode()
            result = 31 * result + clickAction.hashCode()
            result = 31 * result + badge.hashCode()
            result = 31 * result + movieProgress.hashCode()
            result = 31 * result + serial.hashCode()
            return result
        }

        override val description: String
            get() = descriptionValue.description

        companion object {
            /**
             * Every compared field except clickAction is an EMPTY constant, so two more-items
             * built with equal click actions compare equal. All optional fields keep their empty
             * defaults.
             */
            fun moreItem(clickAction: ClickAction): Thumbnail {
                return Thumbnail(
                    Id.EMPTY,
                    Title.EMPTY,
                    CoverArt.EMPTY,
                    clickAction,
                    Badge.EMPTY,
                    MovieProgress.EMPTY,
                    Serial.EMPTY
                )
            }
        }
    }

    /**
     * Mirrors Thumbnail field for field, but its description parameter is named desc.
     */
    class Theater(
        id: Id,
        title: Title,
        coverArt: CoverArt,
        clickAction: ClickAction,
        badge: Badge,
        movieProgress: MovieProgress,
        override val serial: Serial,
        val director: String = "",
        val tags: List<Tag> = listOf(),
        val country: Movies.Country = Movies.Country.EMPTY,
        desc: String = "",
        val ratingLabel: String = "",
        val imdbRate: String = "",
        val ageRange: String = "",
        val languageInfo: String = "",
        val productionYear: String = "",
        val movieLogo: String = ""
    ) : BaseMovie.Theater(id, title, coverArt, clickAction, badge, movieProgress),
        HasSeries, HasDescription, Series {
        /**
         * Initialised at declaration rather than in an init block, with the same effect.
         */
        private val descriptionValue: Description = Description(desc)


        /**
         * Same rule as Thumbnail: only the six parent attributes and serial count, and the object
         * must be a Theater.
         */
        override fun equals(other: Any?): Boolean {
            return other is Theater &&
                    other.id == id &&
                    other.title == title &&
                    other.coverArt == coverArt &&
                    other.clickAction == clickAction &&
                    other.badge == badge &&
                    other.movieProgress == movieProgress &&
                    other.serial == serial
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + coverArt.hashCode()
            result = 31 * result + clickAction.hashCode()
            result = 31 * result + badge.hashCode()
            result = 31 * result + movieProgress.hashCode()
            result = 31 * result + serial.hashCode()
            return result
        }

        override val description: String
            get() = descriptionValue.description

        companion object {
            /**
             * Builds the same all-empty placeholder as Thumbnail.moreItem, typed as Theater.
             */
            fun moreItem(clickAction: ClickAction): Theater {
                return Theater(
                    Id.EMPTY,
                    Title.EMPTY,
                    CoverArt.EMPTY,
                    clickAction,
                    Badge.EMPTY,
                    MovieProgress.EMPTY,
                    Serial.EMPTY
                )
            }
        }
    }

    /**
     * Unlike the other two variants, it has no optional metadata, and its description argument has
     * no default.
     */
    class ThumbPlay(
        id: Id,
        title: Title,
        coverArt: CoverArt,
        clickAction: ClickAction,
        badge: Badge,
        movieProgress: MovieProgress,
        override val serial: Serial,
        description: String
    ) : BaseMovie.ThumbPlay(id, title, coverArt, clickAction, badge, movieProgress),
        HasSeries, HasDescription, Series {
        private val descriptionValue: Description

        init {
            this.descriptionValue = Description(description)
        }


        override fun equals(other: Any?): Boolean {
            return other is ThumbPlay &&
                    other.id == id &&
                    other.title == title &&
                    other.coverArt == coverArt &&
                    other.clickAction == clickAction &&
                    other.badge == badge &&
                    other.movieProgress == movieProgress &&
                    other.serial == serial
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + coverArt.hashCode()
            result = 31 * result + clickAction.hashCode()
            result = 31 * result + badge.hashCode()
            result = 31 * result + movieProgress.hashCode()
            result = 31 * result + serial.hashCode()
            return result
        }

        override val description: String
            get() = descriptionValue.description

        companion object {
            /**
             * Passes an empty description explicitly, because this constructor has no default for
             * it.
             */
            fun moreItem(clickAction: ClickAction): ThumbPlay {
                return ThumbPlay(
                    Id.EMPTY,
                    Title.EMPTY,
                    CoverArt.EMPTY,
                    clickAction,
                    Badge.EMPTY,
                    MovieProgress.EMPTY,
                    Serial.EMPTY,
                    ""
                )
            }
        }
    }

    /**
     * A plain data class, so equality and hashing cover both its title and its click action.
     */
    data class Tag(val title: Title, val clickAction: ClickAction)
}
