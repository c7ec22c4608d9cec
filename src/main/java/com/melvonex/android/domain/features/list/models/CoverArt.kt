package com.melvonex.android.domain.features.list.models

import com.melvonex.android.domain.features.list.models.movieattributes.HasCover

/**
 * The pictures of one item. Each source fills the slots it has; the rest stay empty.
 * [image], [thumbnail] and [poster] pick the best filled slot for a use.
 */
data class CoverArt(
    val small: Image = Image.empty(),
    val medium: Image = Image.empty(),
    val large: Image = Image.empty(),
    val backdrop: Image = Image.empty(),
    val thumb: Image = Image.empty(),
    val portrait: Image = Image.empty(),
    val portraitMini: Image = Image.empty(),
    val landscape: Image = Image.empty(),
    val landscapeMini: Image = Image.empty(),
    val brick: Image = Image.empty(),
    val tablet: Image = Image.empty(),
    val mobile: Image = Image.empty(),
    val square: Image = Image.empty(),
    val live: Image = Image.empty(),
    val background: Image = Image.empty(),
    val backgroundHeader: Image = Image.empty(),
    val logo: Image = Image.empty(),
) : HasCover {

    override val coverArt: CoverArt
        get() = this

    /**
     * The main picture: the first filled slot, thumbnails and portraits before wide pictures.
     */
    val image: Image
        get() = firstFilled(
            thumb, large, medium, small, portrait, brick, square, tablet, mobile, landscape,
            portraitMini, landscapeMini, live, backgroundHeader, background, backdrop, logo,
        )

    /**
     * A person's picture: the thumb slot that crew entries fill, else the main picture.
     */
    val profileImage: Image
        get() = image

    /**
     * A small card picture.
     */
    val thumbnail: Image
        get() = firstFilled(thumb, medium, small, large, portraitMini, landscapeMini, image)

    /**
     * A tall picture.
     */
    val poster: Image
        get() = firstFilled(portrait, large, medium, small, thumb, image)

    private fun firstFilled(vararg images: Image): Image =
        images.firstOrNull { it.url.isNotEmpty() } ?: Image.empty()

    companion object {
        val EMPTY: CoverArt = CoverArt()

        fun empty(): CoverArt = EMPTY
    }
}
