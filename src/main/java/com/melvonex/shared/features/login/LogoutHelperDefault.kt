/*
 * Logs out through the repository, using the URL-based call only when a non-empty URL is given.
 */
package com.melvonex.shared.features.login

import com.melvonex.android.domain.features.login.LoginRepository
import javax.inject.Inject

class LogoutHelperDefault @Inject constructor(
    private val loginRepository: LoginRepository
) : LogoutHelper {
    override suspend fun logout(logoutUrl: String?): Boolean {
        // A null URL and an empty URL both fall through to the plain logout().
        val logoutResult = if (logoutUrl?.isNotEmpty() == true) {
            loginRepository.logoutWithUrl(logoutUrl)
        } else {
            loginRepository.logout()
        }
        // No answer from the server counts as not logged out.
        return logoutResult ?: false
    }

}
