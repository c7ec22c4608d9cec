/*
 * Abstracts logging out; the default implementation returns true only on a confirmed logout.
 */
package com.melvonex.shared.features.login

interface LogoutHelper {
    suspend fun logout(logoutUrl: String?): Boolean
}
