package com.melvonex.android.tv.mvp.view

import com.melvonex.android.tv.models.entities.legacy.Movie
import com.melvonex.android.tv.models.entities.legacy.MyMoviesListResponse
import com.melvonex.androidcore.mvp.views.BaseView

/**
 * Interface that represents a View in a model view presenter (MVP) pattern.
 * In this case is used as a view representing a model of a [Movie].
 */
interface MyMoviesView : BaseView {

    /**
     * The view reports whether more movies remain to be loaded.
     */
    fun hasMoreMovies(): Boolean

    /**
     * Show a view with a list of movies.
     *
     * @param movieList The collection of [Movie] that will be shown.
     */
    fun showMovies(movieList: ArrayList<Movie>)

    /**
     * Receives the whole response, unlike showMovies, which takes only the movie list.
     */
    fun showMoviesResponse(myMoviesListResponse: MyMoviesListResponse)

    /**
     * Show an empty movies view.
     */
    fun showEmptyMovies()
}
