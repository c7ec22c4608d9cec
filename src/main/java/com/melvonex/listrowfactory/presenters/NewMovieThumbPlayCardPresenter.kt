package com.melvonex.listrowfactory.presenters

import com.melvonex.android.core.utils.TypefaceHelper
import com.melvonex.listrowfactory.R
import com.melvonex.listrowfactory.presenters.movie.MovieCardPresenter

/**
 * Wide card of a title that starts playing when clicked (continue-watching style rows): the wide
 * picture with the watch progress under it.
 */
class NewMovieThumbPlayCardPresenter(
    typefaceHelper: TypefaceHelper,
) : MovieCardPresenter(
    typefaceHelper = typefaceHelper,
    cardStyle = R.style.MovieCardTheme_ThumbPlay,
)
