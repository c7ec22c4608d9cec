/*
 * Declares one integer view-type lookup for each kind of item wrapper, plus a plain message string
 * and an app-update item, so a list adapter can dispatch on item kind without knowing the concrete
 * factory. The interface fixes no numbering, and an implementation decides which values each
 * method returns and what getTypeCount reports.
 */
package com.melvonex.android.tv.utils

import com.melvonex.android.tv.models.CrewWrapper
import com.melvonex.android.tv.models.HeaderSliderWrapper
import com.melvonex.android.tv.models.LiveTvWrapper
import com.melvonex.android.tv.models.MovieTheaterWrapper
import com.melvonex.android.tv.models.MovieThumbPlayWrapper
import com.melvonex.android.tv.models.MovieThumbnailWrapper
import com.melvonex.android.tv.models.PosterBrickWrapper
import com.melvonex.android.tv.models.SingleMovieWrapper
import com.melvonex.android.tv.models.TagWrapper
import com.melvonex.android.tv.models.entities.ListDataItem

interface TypesFactory {

    fun getTypeCount(): Int

    fun getHeaderSliderType(ad: HeaderSliderWrapper): Int

    fun getLiveTvType(liveTvWrapper: LiveTvWrapper): Int

    fun getTagType(tagWrapper: TagWrapper): Int

    /**
     * The message may be null, so an implementation has to return a type even when there is no
     * text.
     */
    fun getMessageType(msg: String?): Int

    fun getCrewType(crewWrapper: CrewWrapper): Int

    fun getMovieThumbnailType(movieThumbnailWrapper: MovieThumbnailWrapper): Int

    fun getSingleMovieType(singleMovieWrapper: SingleMovieWrapper): Int

    fun getMovieThumbPlayType(movieThumbPlayWrapper: MovieThumbPlayWrapper): Int

    fun getPosterBrickType(posterBrickWrapper: PosterBrickWrapper): Int

    fun getMovieTheaterType(movieTheaterWrapper: MovieTheaterWrapper): Int

    fun getAppUpdateType(appUpdate: ListDataItem.AppUpdate): Int
}
