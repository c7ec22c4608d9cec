package com.melvonex.android.domain.features.list.models

import com.melvonex.android.domain.features.list.models.movieattributes.HasMovieProgress

/**
 * How much of a title was watched, in whole percent (0 when never watched).
 */
data class MovieProgress(val percent: Int) : HasMovieProgress {

    override val movieProgress: MovieProgress
        get() = this

    companion object {
        val EMPTY: MovieProgress = MovieProgress(0)

        fun empty(): MovieProgress = EMPTY
    }
}
