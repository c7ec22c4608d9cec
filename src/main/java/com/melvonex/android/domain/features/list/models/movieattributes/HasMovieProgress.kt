package com.melvonex.android.domain.features.list.models.movieattributes

import com.melvonex.android.domain.features.list.models.MovieProgress

/**
 * An item that shows how much of it was watched.
 */
interface HasMovieProgress {
    val movieProgress: MovieProgress
}
