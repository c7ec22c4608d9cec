/*
 * Bundles a token string with the username and user ID string it belongs to.
 */
package com.melvonex.android.domain.features.account

data class UserProfile(val token: String, val username: String, val userId: String)
