package com.melvonex.android.tv.features.vitrine.view.uicompose.data

/**
 * What kind of title a vitrine header describes; it picks which extra rows the header shows.
 */
enum class MovieType {
    MOVIE,
    SERIES,
    LIVE,
    ONLINE_CAST,
}
