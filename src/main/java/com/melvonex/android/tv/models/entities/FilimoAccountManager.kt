package com.melvonex.android.tv.models.entities

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import timber.log.Timber

/**
 * Holds the signed-in account (and its JWTs) for the whole app, kept in private preferences so
 * it survives restarts. [init] is called once at start, before any request is made; until then
 * (and after a logout) the account is empty and nobody counts as signed in.
 */
object FilimoAccountManager {

    private const val PREFS_NAME = "account"
    private const val KEY_USERNAME = "username"
    private const val KEY_USER_ID = "user_id"
    private const val KEY_ACCOUNT_JWT = "account_jwt"
    private const val KEY_NAME = "name"
    private const val KEY_EMAIL = "email"
    private const val KEY_MOBILE = "mobile_number"
    private const val KEY_DISPLAY_NAME = "display_name"
    private const val KEY_PROFILE_JWT = "profile_jwt"

    private var preferences: SharedPreferences? = null

    @Volatile
    var account: FilimoAccount = FilimoAccount.EMPTY
        private set

    /**
     * Signed in once an account JWT is held.
     */
    val isLoggedIn: Boolean
        get() = account.accountJwt.isNotBlank()

    fun init(context: Context) {
        val prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        preferences = prefs
        account = FilimoAccount(
            username = prefs.getString(KEY_USERNAME, "").orEmpty(),
            userId = prefs.getString(KEY_USER_ID, "").orEmpty(),
            accountJwt = prefs.getString(KEY_ACCOUNT_JWT, "").orEmpty(),
            name = prefs.getString(KEY_NAME, "").orEmpty(),
            email = prefs.getString(KEY_EMAIL, "").orEmpty(),
            mobile_number = prefs.getString(KEY_MOBILE, "").orEmpty(),
            displayName = prefs.getString(KEY_DISPLAY_NAME, "").orEmpty(),
            profileJwt = prefs.getString(KEY_PROFILE_JWT, "").orEmpty(),
        )
        Timber.d("init(), loggedIn=%s", isLoggedIn)
    }

    @JvmName("isLoggedInNow")
    fun isLoggedIn(): Boolean = isLoggedIn

    @JvmName("currentAccount")
    fun getAccount(): FilimoAccount = account

    fun loginAccount(account: FilimoAccount) {
        Timber.d("loginAccount(), username=%s", account.username)
        store(account)
    }

    /**
     * Keeps the token of the profile just signed in to; a blank one falls back to the account's.
     */
    fun updateProfileJwt(profileJwt: String) {
        store(account.copy(profileJwt = profileJwt))
    }

    fun logoutAccount() {
        Timber.d("logoutAccount()")
        store(FilimoAccount.EMPTY)
    }

    private fun store(newAccount: FilimoAccount) {
        account = newAccount
        preferences?.edit {
            putString(KEY_USERNAME, newAccount.username)
            putString(KEY_USER_ID, newAccount.userId)
            putString(KEY_ACCOUNT_JWT, newAccount.accountJwt)
            putString(KEY_NAME, newAccount.name)
            putString(KEY_EMAIL, newAccount.email)
            putString(KEY_MOBILE, newAccount.mobile_number)
            putString(KEY_DISPLAY_NAME, newAccount.displayName)
            putString(KEY_PROFILE_JWT, newAccount.profileJwt)
        }
    }
}
