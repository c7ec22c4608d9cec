/*
 * Injectable use case that forwards a code to the repository's syncVerify and returns its
 * SyncVerify unchanged, so repository failures reach the caller directly.
 */
package com.melvonex.android.domain.features.directLogin.usecases

import com.melvonex.android.domain.features.directLogin.model.SyncVerify
import com.melvonex.android.domain.features.directLogin.repository.DirectLoginRepository
import javax.inject.Inject

class SyncVerifyUseCase @Inject constructor(
    private val directLoginRepository: DirectLoginRepository
){
    suspend fun syncVerify(code:String):SyncVerify{
        return directLoginRepository.syncVerify(code)
    }
}
