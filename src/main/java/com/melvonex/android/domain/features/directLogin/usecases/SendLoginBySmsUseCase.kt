/*
 * Injectable use case that passes the phone number and guid straight to the repository and returns
 * the resulting LoginGUID without checking either argument.
 */
package com.melvonex.android.domain.features.directLogin.usecases

import com.melvonex.android.domain.features.directLogin.model.DirectLoginSendSmsLimitException
import com.melvonex.android.domain.features.directLogin.model.DirectLoginWrongPhoneNumberException
import com.melvonex.android.domain.features.directLogin.model.LoginGUID
import com.melvonex.android.domain.features.directLogin.repository.DirectLoginRepository
import javax.inject.Inject

class SendLoginBySmsUseCase @Inject constructor(
    private val directLoginRepository: DirectLoginRepository
) {
    /**
     * Exceptions from the repository, including the SMS-limit and wrong-number ones, reach the
     * caller unchanged.
     */
    @Throws(DirectLoginSendSmsLimitException::class, DirectLoginWrongPhoneNumberException::class)
    suspend fun sendLoginBySms(phoneNumber:String, guid:String): LoginGUID {
        return directLoginRepository.sendLoginBySms(phoneNumber, guid)
    }
}
