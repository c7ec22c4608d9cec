/*
 * Sends a user's rating for the movie identified by uid to the rate API, tagged with the current
 * locale, and maps the network reply into a domain RateResponse.
 */
package com.melvonex.android.data.features.rate.repository

import com.melvonex.android.core.language.LocaleProvider
import com.melvonex.android.data.features.rate.mappers.RateResponseDataMapper
import com.melvonex.android.domain.features.rate.models.RateResponse
import com.melvonex.android.domain.features.rate.repository.RateRepository
import com.talbevio.network.features.rate.RateApi
import javax.inject.Inject

class RateRepositoryImpl @Inject constructor(
    val rateApi: RateApi,
    val rateResponseDataMapper: RateResponseDataMapper,
    val localeProvider: LocaleProvider,
) : RateRepository {
    override suspend fun submitRate(uid: String, rate: Int): RateResponse =
        rateApi.rateMovie(
            uid = uid,
            rate = rate,
            locale = localeProvider.getLocale(),
        ).let {
            // The mapper accepts a null reply and turns it into a response with NONE status, zero
            // count and empty texts, so callers always get a RateResponse.
            rateResponseDataMapper.map(it)
        }
}
