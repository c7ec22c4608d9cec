/*
 * Declares the suspending logout contract, both the plain form and the form with an explicit
 * logout URL.
 */
package com.melvonex.android.domain.features.login

interface LoginRepository {
    suspend fun logout(): Boolean?
    suspend fun logoutWithUrl(logoutUrl: String): Boolean?
}
