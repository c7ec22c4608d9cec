/*
 * Implements DirectLoginRepository over DirectLoginApi. Each of the three calls switches to the
 * injected IO dispatcher, sends the LocaleProvider language with the request, and passes the reply
 * through the matching NullableInputMapper into a domain model. Only the SMS login path inspects
 * the HTTP status. It turns 403 into DirectLoginSendSmsLimitException and 400 into
 * DirectLoginWrongPhoneNumberException before any body is mapped.
 */
package com.melvonex.android.data.features.directLogin.repository

import com.melvonex.android.core.di.IoDispatcher
import com.melvonex.android.core.language.LocaleProvider
import com.melvonex.android.data.core.utils.mappers.NullableInputMapper
import com.melvonex.android.domain.features.directLogin.model.DirectLoginSendSmsLimitException
import com.melvonex.android.domain.features.directLogin.model.DirectLoginWrongPhoneNumberException
import com.melvonex.android.domain.features.directLogin.model.LoginGUID
import com.melvonex.android.domain.features.directLogin.model.SyncVerify
import com.melvonex.android.domain.features.directLogin.model.VerifyCode
import com.melvonex.android.domain.features.directLogin.repository.DirectLoginRepository
import com.talbevio.network.features.directLogin.DirectLoginApi
import com.talbevio.network.features.directLogin.model.NetworkLoginGUID
import com.talbevio.network.features.directLogin.model.NetworkSyncVerify
import com.talbevio.network.features.directLogin.model.NetworkVerifyCode
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class DirectLoginRepositoryDefault @Inject constructor(
    @param:IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val directLoginDataMapper: NullableInputMapper<NetworkVerifyCode, VerifyCode>,
    private val loginGUIDMapper: NullableInputMapper<NetworkLoginGUID, LoginGUID>,
    private val directLoginSyncVerifyMapper: NullableInputMapper<NetworkSyncVerify, SyncVerify>,
    private val directLoginApi: DirectLoginApi,
    private val localeProvider: LocaleProvider,
) : DirectLoginRepository {
    override suspend fun getVerifyCode(): VerifyCode {
        return withContext(ioDispatcher) {
            // The labelled this@DirectLoginRepositoryDefault points at the repository instance
            // rather than the CoroutineScope receiver of the withContext block.
            this@DirectLoginRepositoryDefault.directLoginDataMapper.map(
                this@DirectLoginRepositoryDefault.directLoginApi.getVerifyCode(
                    this@DirectLoginRepositoryDefault.localeProvider.getLanguage(),
                ),
            )
        }
    }

    override suspend fun sendLoginBySms(phoneNumber: String, guid: String): LoginGUID {
        return withContext(ioDispatcher) {
            val response = this@DirectLoginRepositoryDefault.directLoginApi.sendLoginBySms(
                this@DirectLoginRepositoryDefault.localeProvider.getLanguage(),
                phoneNumber,
                guid,
            )
            // The status is checked before the body, so a 403 or 400 ends the call with an
            // exception instead of mapping an error reply.
            val code = response.code()
            if (isSendSmsLimit(code)) {
                throw DirectLoginSendSmsLimitException()
            }
            if (isWrongPhoneNumber(code)) {
                throw DirectLoginWrongPhoneNumberException()
            }
            // The mapper accepts a null body, so any status other than 403 or 400, whether success
            // or not, yields a LoginGUID rather than an exception.
            this@DirectLoginRepositoryDefault.loginGUIDMapper.map(response.body())
        }
    }

    private fun isSendSmsLimit(code: Int): Boolean {
        return code == 403
    }

    private fun isWrongPhoneNumber(code: Int): Boolean {
        return code == 400
    }

    override suspend fun syncVerify(code: String): SyncVerify {
        return withContext(ioDispatcher) {
            // Unlike sendLoginBySms, no status is inspected here; the API result goes straight to
            // the mapper.
            this@DirectLoginRepositoryDefault.directLoginSyncVerifyMapper.map(
                this@DirectLoginRepositoryDefault.directLoginApi.syncVerify(
                    this@DirectLoginRepositoryDefault.localeProvider.getLanguage(),
                    verificationCode = code,
                ),
            )
        }
    }
}
