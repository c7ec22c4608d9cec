package com.melvonex.android.tv.domain

import com.melvonex.android.tv.features.locale.LanguageProvider
import com.melvonex.android.tv.models.entities.VerifyCodeCheckResponse
import io.reactivex.Single
import javax.inject.Inject

/**
 * Polls whether a sign-in code has been confirmed; once it has, the answer carries the account.
 */
class CheckVerificationUsecase @Inject constructor(
    private val api: LegacyApi,
    private val reader: LegacyResponseReader,
    private val languageProvider: LanguageProvider,
) {
    fun execute(code: String): Single<VerifyCodeCheckResponse> {
        val language = languageProvider.getLanguageCode()
        return reader.read(VerifyCodeCheckResponse::class.java) { api.checkVerifyCode(language, code) }
    }
}
