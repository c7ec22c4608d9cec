/*
 * Rates an item by converting the chosen LikeStatus to its integer value and submitting that value
 * through the repository.
 */
package com.melvonex.android.domain.features.rate.usecases

import com.melvonex.android.domain.features.rate.models.LikeStatus
import com.melvonex.android.domain.features.rate.models.RateResponse
import com.melvonex.android.domain.features.rate.repository.RateRepository
import javax.inject.Inject

class RateMovieUseCase @Inject constructor(
    private val rateRepository: RateRepository,
){
    data class Param(
        val uid: String,
        val likeStatus: LikeStatus
    )
    suspend fun rateMovie(param: Param): RateResponse {
        /**
         * The repository receives only LikeStatus.value, so that integer mapping decides the rate
         * that is sent.
         */
        return rateRepository.submitRate(param.uid , param.likeStatus.value)
    }
}
