/*
 * Defines the movie items that fill rows. The three abstract variants share one constructor shape
 * and get their id, title, cover, click action, badge and progress through Kotlin interface
 * delegation to the value objects passed in, so each of those properties reads from that object.
 * Anything else the combined contracts require is left to concrete subclasses. Unknown is a fixed
 * fallback that answers every property with an empty value or ClickAction.Nothing.
 */
package com.melvonex.android.domain.features.list.models

import com.melvonex.android.domain.features.list.models.movieattributes.HasBadge
import com.melvonex.android.domain.features.list.models.movieattributes.HasClickAction
import com.melvonex.android.domain.features.list.models.movieattributes.HasCover
import com.melvonex.android.domain.features.list.models.movieattributes.HasId
import com.melvonex.android.domain.features.list.models.movieattributes.HasMovieProgress
import com.melvonex.android.domain.features.list.models.movieattributes.HasTitle

/**
 * Any implementation can be used wherever a VitrineThumbnail or RowItem is expected.
 */
interface BaseMovie : VitrineThumbnail, RowItem {

    /**
     * Thumb-play movie item.
     */
    abstract class ThumbPlay(
        id: Id,
        title: Title,
        coverArt: CoverArt,
        clickAction: ClickAction,
        badge: Badge,
        movieProgress: MovieProgress
    ) : BaseMovie, HasClickAction by clickAction, HasTitle by title, HasId by id,
        HasCover by coverArt, HasBadge by badge, HasMovieProgress by movieProgress

    /**
     * Thumbnail movie item.
     */
    abstract class Thumbnail(
        id: Id,
        title: Title,
        coverArt: CoverArt,
        clickAction: ClickAction,
        badge: Badge,
        movieProgress: MovieProgress
    ) : BaseMovie, HasClickAction by clickAction, HasTitle by title, HasId by id,
        HasCover by coverArt, HasBadge by badge, HasMovieProgress by movieProgress

    /**
     * Theater item.
     */
    abstract class Theater(
        id: Id,
        title: Title,
        coverArt: CoverArt,
        clickAction: ClickAction,
        badge: Badge,
        movieProgress: MovieProgress
    ) : BaseMovie, HasClickAction by clickAction, HasTitle by title, HasId by id,
        HasCover by coverArt, HasBadge by badge, HasMovieProgress by movieProgress

    /**
     * Stateless singleton whose getters call the empty() factories on every read instead of
     * holding values.
     */
    object Unknown : BaseMovie {
        override val badge: Badge
            get() = Badge.empty()
        override val movieProgress: MovieProgress
            get() = MovieProgress.empty()
        override val coverArt: CoverArt
            get() = CoverArt.empty()
        override val clickAction: ClickAction
            get() = ClickAction.Nothing
        override val description: String
            get() = ""
        /**
         * Unlike the variants, which delegate to an Id object, this overrides id directly with an
         * empty String.
         */
        override val id: String
            get() = ""
        override val title: Title
            get() = Title.empty()
    }
}
