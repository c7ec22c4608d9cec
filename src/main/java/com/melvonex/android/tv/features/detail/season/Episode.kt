/*
 * Adapts a movie thumbnail list item to the VitrineThumbnail interface so that an episode can be
 * shown as a vitrine card. Episode builds one adapter object when it is constructed and forwards
 * each interface property to it. The adapter works out each value from the item's nullable fields
 * on every read. Badge, progress and description are always empty.
 */
package com.melvonex.android.tv.features.detail.season

import com.melvonex.android.domain.features.list.models.Badge
import com.melvonex.android.domain.features.list.models.ClickAction
import com.melvonex.android.domain.features.list.models.CoverArt
import com.melvonex.android.domain.features.list.models.Image
import com.melvonex.android.domain.features.list.models.MovieProgress
import com.melvonex.android.domain.features.list.models.Title
import com.melvonex.android.domain.features.list.models.VitrineThumbnail
import com.melvonex.android.tv.models.entities.ListDataItem

data class Episode(val episode: ListDataItem.MovieThumbnail) :
    VitrineThumbnail {
    /**
     * Data class equality and hashing use only the episode parameter, not this derived adapter.
     */
    private val vitrineThumbnail: VitrineThumbnail = episode.toVitrineThumbnail()
    override val id: String get() = vitrineThumbnail.id
    override val description: String get() = vitrineThumbnail.description
    override val badge: Badge get() = vitrineThumbnail.badge
    override val movieProgress: MovieProgress get() = vitrineThumbnail.movieProgress
    override val coverArt: CoverArt get() = vitrineThumbnail.coverArt
    override val clickAction: ClickAction get() = vitrineThumbnail.clickAction
    override val title: Title get() = vitrineThumbnail.title
}

/**
 * Each getter reads this item again on every access, so clickAction, for example, builds a new
 * Player action on each read.
 */
fun ListDataItem.MovieThumbnail.toVitrineThumbnail(): VitrineThumbnail =
    object : VitrineThumbnail {
        override val badge: Badge
            get() = Badge.empty()

        override val movieProgress: MovieProgress
            get() = MovieProgress.empty()

        // When normalThumb is null, the cover art is empty instead of an image.
        override val coverArt: CoverArt
            get() = normalThumb?.let { CoverArt(Image(it)) } ?: CoverArt.empty()

        // Without a uid there is nothing to play
        override val clickAction: ClickAction
            get() = uid?.let { ClickAction.Open.Player(it, coverArt) } ?: ClickAction.Nothing

        override val description: String
            get() = ""

        // A null uid gives an empty id, so several episodes without a uid share the same id.
        override val id: String
            get() = uid ?: ""

        // A missing title in either language becomes an empty string.
        override val title: Title
            get() = Title(movie_title ?: "", movie_title_en ?: "")
    }
