/*
 * Declares the suspending direct-login operations that each use case in this package forwards to
 * unchanged, so callers must invoke them from a coroutine.
 */
package com.melvonex.android.domain.features.directLogin.repository

import com.melvonex.android.domain.features.directLogin.model.DirectLoginSendSmsLimitException
import com.melvonex.android.domain.features.directLogin.model.DirectLoginWrongPhoneNumberException
import com.melvonex.android.domain.features.directLogin.model.LoginGUID
import com.melvonex.android.domain.features.directLogin.model.SyncVerify
import com.melvonex.android.domain.features.directLogin.model.VerifyCode

interface DirectLoginRepository {
    @Throws(DirectLoginSendSmsLimitException::class, DirectLoginWrongPhoneNumberException::class)
    suspend fun sendLoginBySms(phoneNumber:String, guid:String): LoginGUID

    suspend fun syncVerify(code: String): SyncVerify

    suspend fun getVerifyCode(): VerifyCode
}
