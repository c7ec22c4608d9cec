/*
 * Maps each MovieResponseWrapper emitted upstream to a TransientMovieResponse built from its data
 * field. Upstream errors pass through map unchanged.
 */
package com.melvonex.android.tv.models.entities.transformations

import com.melvonex.android.tv.models.entities.MovieResponseWrapper
import com.melvonex.android.tv.models.entities.TransientMovieResponse

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer

class MovieResponseToTransientMovieTransformer : SingleTransformer<MovieResponseWrapper,
        TransientMovieResponse> {
  override fun apply(upstream: Single<MovieResponseWrapper>): SingleSource<TransientMovieResponse> {
    return upstream.map { TransientMovieResponse.from(it.data) }
  }
}
