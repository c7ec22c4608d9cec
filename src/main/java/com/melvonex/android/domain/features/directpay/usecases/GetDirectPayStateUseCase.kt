/*
 * Delegates the purchase-state lookup for a URL to the injected repository, passing the URL and
 * the result through unchanged.
 */
package com.melvonex.android.domain.features.directpay.usecases

import com.melvonex.android.domain.features.directpay.model.DirectPayCheckUrlExpiredException
import com.melvonex.android.domain.features.directpay.repository.DirectPayInfoRepository
import javax.inject.Inject

class GetDirectPayStateUseCase @Inject constructor(
    private val directPayInfoRepository: DirectPayInfoRepository,
) {
    /**
     * The repository's expired-URL exception is not caught here, so the caller must handle it.
     */
    @Throws(DirectPayCheckUrlExpiredException::class)
    suspend fun getDirectPayState(url: String) = directPayInfoRepository.getDirectPayState(url)
}
