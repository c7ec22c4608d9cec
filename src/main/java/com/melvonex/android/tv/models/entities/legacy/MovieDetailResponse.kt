/*
 * Holds legacy movie-detail sections (reviews, crew, album, trailers, comments), filled from the
 * newer detail response by converting each item with Crew.from, Album.from and Trailer.from.
 */
package com.melvonex.android.tv.models.entities.legacy

import com.melvonex.android.tv.models.entities.Comment

data class MovieDetailResponse(
    val review: ArrayList<Review>?,
    val crew: List<Crew>?,
    val album: List<Album>?,
    val trailer: List<Trailer>?,
    val comment: ArrayList<Comment>?
) {

    companion object {
        /**
         * Review and comment are always null here. A null input stays null rather than becoming
         * empty, and a non-null trailerData becomes a one-element list.
         */
        fun from(
            crewData: List<com.melvonex.android.tv.models.entities.MovieDetailResponse.CrewData>?,
            albumData: List<com.melvonex.android.tv.models.entities.MovieDetailResponse.AlbumData>?,
            trailerData: com.melvonex.android.tv.models.entities.MovieDetailResponse.TrailerData?
        ): MovieDetailResponse {
            return MovieDetailResponse(
                null,
                crewData?.map { Crew.from(it) }?.toCollection(ArrayList()),
                album = albumData?.map { Album.from(it) },
                trailer = trailerData?.let { listOf(Trailer.from(it)) },
                comment = null,
            )
        }
    }

}
