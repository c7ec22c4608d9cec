/*
 * Maps a Single of MovieDetailResponseWrapper to the legacy MovieDetailResponse, passing the crew,
 * album and trailer data to MovieDetailResponse.from.
 */
package com.melvonex.android.tv.models.entities.transformations

import com.melvonex.android.tv.models.MovieDetailResponseWrapper
import com.melvonex.android.tv.models.entities.legacy.MovieDetailResponse

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer

class MovieDetailResponseToLegacyMovieDetailResponse : SingleTransformer<MovieDetailResponseWrapper,
        MovieDetailResponse> {
  override fun apply(upstream: Single<MovieDetailResponseWrapper>): SingleSource<MovieDetailResponse> {
    return upstream.map {
      MovieDetailResponse.from(
          it.data?.run {
            // Adds actorCrewData to the wrapper's own otherCrewData list in place. If that list is
            // null, the crew argument is null and the actor is dropped.
            otherCrewData?.apply {
              actorCrewData?.let { this.add(it) }
            }
          },
          it.data?.albumData,
          it.data?.trailerData)
    }
  }
}
