package com.melvonex.android.tv.core.di.modules

import android.content.Context
import com.melvonex.android.core.debug.DebugEligibility
import com.melvonex.android.core.debug.DebugEligibilityDefault
import com.melvonex.android.tv.BuildConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DebugEligibilityModule {

    /**
     * The account file the app keeps the signed-in user in: its username, and the account token
     * that is set only while someone is signed in.
     */
    private const val ACCOUNT_PREFS = "account"
    private const val KEY_USERNAME = "username"
    private const val KEY_ACCOUNT_JWT = "account_jwt"

    /**
     * Eligible: a debug build, or a signed-in user listed in R.array.debuggable_users.
     */
    @Provides
    @Singleton
    fun provideDebugEligibility(@ApplicationContext context: Context): DebugEligibility =
        DebugEligibilityDefault(
            context = context,
            isDebugBuild = BuildConfig.DEBUG,
            currentUsername = {
                val account = context.getSharedPreferences(ACCOUNT_PREFS, Context.MODE_PRIVATE)
                account.getString(KEY_USERNAME, null)
                    .takeIf { !account.getString(KEY_ACCOUNT_JWT, null).isNullOrBlank() }
            },
        )
}
