/*
 * Forwards account info from the injected account repository unchanged; the call suspends, so
 * callers need a coroutine.
 */
package com.melvonex.android.domain.features.subscription.usecases

import com.melvonex.android.domain.features.account.model.AccountInfo
import com.melvonex.android.domain.features.account.repository.AccountRepository
import javax.inject.Inject

class GetAccountInfoUseCase @Inject constructor(
    private val accountRepository: AccountRepository,
) {
    suspend fun getAccountInfo(): AccountInfo = accountRepository.getAccountInfo()
}
