/*
 * Data-class exception that passes msg to Exception and also keeps movieName and title for whoever
 * catches it.
 */
package com.melvonex.android.core.utils.exceptions

data class ComingSoonMovieNotAvailableException(
    val msg: String?,
    val movieName: String?,
    val title: String?,
) : Exception(msg)
