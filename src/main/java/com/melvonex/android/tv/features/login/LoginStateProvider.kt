package com.melvonex.android.tv.features.login

/**
 * Tells whether an account is signed in right now.
 */
interface LoginStateProvider {
    val isLoggedIn: Boolean
}
