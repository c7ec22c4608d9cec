/*
 * Contract for sending a numeric rating for the item identified by uid.
 */
package com.melvonex.android.domain.features.rate.repository

import com.melvonex.android.domain.features.rate.models.RateResponse

interface RateRepository {
    suspend fun submitRate(uid: String, rate: Int): RateResponse
}
