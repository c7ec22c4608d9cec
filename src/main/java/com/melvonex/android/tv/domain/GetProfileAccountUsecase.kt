/*
 * Builds the account-page request in the current language and hands it to the shared reader, which
 * runs it off the main thread and parses the body into a ProfileAccountResponse.
 */
package com.melvonex.android.tv.domain

import com.melvonex.android.tv.features.locale.LanguageProvider
import com.melvonex.android.tv.models.entities.ProfileAccountResponse
import io.reactivex.Single
import javax.inject.Inject

/**
 * Reads the account page: the sign-in state and the subscription text.
 */
class GetProfileAccountUsecase @Inject constructor(
    private val api: LegacyApi,
    private val reader: LegacyResponseReader,
    private val languageProvider: LanguageProvider,
) {
    fun execute(): Single<ProfileAccountResponse> {
        // The language is read when execute is called, not when the Single is subscribed, so a
        // later language change needs a new execute call.
        val language = languageProvider.getLanguageCode()
        return reader.read(ProfileAccountResponse::class.java) { api.getProfileAccount(language) }
    }
}
