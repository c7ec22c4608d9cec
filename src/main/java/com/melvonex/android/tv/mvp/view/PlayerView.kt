package com.melvonex.android.tv.mvp.view

import com.melvonex.android.tv.models.entities.MediaMetaData
import com.melvonex.android.tv.models.entities.Movie
import com.melvonex.androidcore.mvp.views.BaseView

/**
 * Interface that represents a Player View.
 */
interface PlayerView : BaseView {
    /**
     * Play the given media.
     * @param mediaMetaData The media to be played.
     */
    fun playMedia(mediaMetaData: MediaMetaData)


    /**
     * Renders the playback ended scenery
     */
    fun onPlaybackEnded()

    /**
     * update period time of player
     */
    fun updatePeriodTime(periodTime: Int)

    /**
     * hide player
     */
    fun hidePlayer()

    /**
     * pause player
     */
    fun pausePlayback()

    /**
     * resume player
     */
    fun resumePlayback()

    /**
     * show error message on player
     */
    fun showPlaybackError(exception: Throwable)

    /**
     * edit views at the bottom of the player using current playing movie
     */
    fun showMovieInfo(uid: String, title: String?, cover: String?)

    /**
     * Accepts a null movie, unlike VideoDetailView.showMovie, which takes the same Movie type as
     * non-null, so implementations here must handle a missing movie.
     */
    fun showMovie(movie: Movie?)
}
