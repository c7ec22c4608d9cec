/*
 * Data-class exception that passes msg to Exception and keeps movieTitle so a handler can read it.
 */
package com.melvonex.android.core.utils.exceptions

data class PlaybackForbiddenException(
    val msg: String?,
    val movieTitle: String?,
) : Exception(msg)
