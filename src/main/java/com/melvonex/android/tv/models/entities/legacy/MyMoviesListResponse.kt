package com.melvonex.android.tv.models.entities.legacy

/**
 * One page of the legacy "my movies" list.
 */
data class MyMoviesListResponse(
    val mymovies: ArrayList<Movie>?,
    val ui: ApiPagination?,
) {
    fun hasNextPage(): Boolean = ui?.hasNextPage() == true
}
