/*
 * Forwards a direct-pay action URL to the repository and returns the string it produces, with no
 * checks or retries.
 */
package com.melvonex.android.domain.features.directpay.usecases

import com.melvonex.android.domain.features.directpay.repository.DirectPayInfoRepository
import javax.inject.Inject

class SendDirectPayActionUseCase @Inject constructor(
    private val directPayInfoRepository: DirectPayInfoRepository,
) {
    suspend fun sendDirectPayAction(url: String): String {
        return directPayInfoRepository.sendAction(url)
    }
}
