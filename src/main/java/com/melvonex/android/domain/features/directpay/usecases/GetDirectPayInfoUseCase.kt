/*
 * Passes the direct-pay info request straight to the injected repository, returning its result and
 * letting any exception propagate unchanged.
 */
package com.melvonex.android.domain.features.directpay.usecases

import com.melvonex.android.domain.features.directpay.repository.DirectPayInfoRepository
import javax.inject.Inject

class GetDirectPayInfoUseCase @Inject constructor(
    private val directPayInfoRepository: DirectPayInfoRepository,
) {
    suspend fun getDirectPayInfo() = directPayInfoRepository.getDirectPayInfo()
}
