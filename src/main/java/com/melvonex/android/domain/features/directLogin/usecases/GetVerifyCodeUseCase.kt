/*
 * Injectable wrapper that forwards getVerifyCode to the repository and returns its VerifyCode as
 * is, adding no caching, mapping or error handling.
 */
package com.melvonex.android.domain.features.directLogin.usecases

import com.melvonex.android.domain.features.directLogin.model.VerifyCode
import com.melvonex.android.domain.features.directLogin.repository.DirectLoginRepository
import javax.inject.Inject

class GetVerifyCodeUseCase @Inject constructor(
    private val directLoginRepository: DirectLoginRepository
) {
    suspend fun getVerifyCode(): VerifyCode {
        return directLoginRepository.getVerifyCode()
    }
}
