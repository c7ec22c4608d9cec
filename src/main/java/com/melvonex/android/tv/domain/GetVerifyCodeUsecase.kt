package com.melvonex.android.tv.domain

import com.melvonex.android.tv.features.locale.LanguageProvider
import com.melvonex.android.tv.models.entities.VerifyCodeResponse
import io.reactivex.Single
import javax.inject.Inject

/**
 * Asks for a sign-in code (and its QR link) to confirm on another device.
 */
class GetVerifyCodeUsecase @Inject constructor(
    private val api: LegacyApi,
    private val reader: LegacyResponseReader,
    private val languageProvider: LanguageProvider,
) {
    fun execute(): Single<VerifyCodeResponse> {
        val language = languageProvider.getLanguageCode()
        return reader.read(VerifyCodeResponse::class.java) { api.getVerifyCode(language) }
    }
}
