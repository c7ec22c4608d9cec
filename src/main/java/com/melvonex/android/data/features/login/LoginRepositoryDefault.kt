/*
 * Performs logout calls through LoginApi and turns each response into a Boolean by checking the
 * type field of its data payload. Both logout paths share the same success check.
 */
package com.melvonex.android.data.features.login

import com.melvonex.android.core.language.LocaleProvider
import com.melvonex.android.domain.features.login.LoginRepository
import com.talbevio.network.features.login.LoginApi
import com.talbevio.network.features.login.LogoutDto
import javax.inject.Inject

class LoginRepositoryDefault @Inject constructor(
    private val api: LoginApi,
    private val localeProvider: LocaleProvider,
) : LoginRepository {
    override suspend fun logout(): Boolean {
        // The current language code goes with the standard logout request, while the URL variant
        // below sends none.
        val response = api.logout(localeProvider.languageCode)

        return response.isLogoutSuccessful()
    }

    /**
     * Returns false when data is null or its type is anything other than the exact string success.
     */
    private fun LogoutDto.isLogoutSuccessful(): Boolean {
        return data?.type == "success"
    }

    override suspend fun logoutWithUrl(logoutUrl: String): Boolean {
        return api.logoutWithUrl(logoutUrl).isLogoutSuccessful()
    }
}
