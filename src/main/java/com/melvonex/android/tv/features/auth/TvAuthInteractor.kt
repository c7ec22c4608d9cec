/*
 * Supplies the network auth layer with the request token, user agent and device id, and logs out
 * by ending the account session and then wiping local profile, menu and cached-request data. Each
 * dependency is Lazy, so it is built only on first use.
 */
package com.melvonex.android.tv.features.auth

import com.melvonex.android.core.di.ApplicationScope
import com.melvonex.android.core.di.IoDispatcher
import com.melvonex.android.data.features.cache.LastRequestDao
import com.melvonex.android.tv.core.utils.useragent.DeviceInfoWrapper
import com.melvonex.android.tv.models.entities.FilimoAccountManager
import com.melvonex.shared.features.menu.MenuDbManager
import com.melvonex.shared.features.profile.ProfileManager
import com.talbevio.network.features.auth.AuthInteractor
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class TvAuthInteractor @Inject constructor(
    @ApplicationScope private val scope: CoroutineScope,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val profileManager: Lazy<ProfileManager>,
    private val menuDbManager: Lazy<MenuDbManager>,
    private val lastRequestStore: Lazy<LastRequestDao>,
    private val deviceInfoWrapper: Lazy<DeviceInfoWrapper>
) : AuthInteractor {
    /**
     * Represents the JWT (JSON Web Token) used by the user.
     *
     * @return `profileJwt` if it is not blank. Otherwise, `accountJwt`.
     */
    override fun getJwt(): String {
        return FilimoAccountManager.account.profileJwt.takeIf { it.isNotBlank() }
            ?: FilimoAccountManager.account.accountJwt
    }

    override fun getUserAgent(): String {
        return deviceInfoWrapper.get().getUserAgent()
    }

    override fun getDeviceId(): String {
        return deviceInfoWrapper.get().getDeviceId()
    }

    /**
     * Returns once the account is logged out, while the database wipe runs later in the
     * background, so callers can't assume the data is gone on return.
     */
    override fun logout() {
        FilimoAccountManager.logoutAccount()
        clearDatabases()
    }

    // Clears the stored profiles, menus and cached requests on the IO dispatcher.
    fun clearDatabases() {
        // Launched in the application scope, so the wipe keeps running after the calling screen
        // goes away.
        scope.launch {
            try {
                // The steps run in order, and an exception only gets logged; for example, a
                // failing deleteAll skips clearing menus and cached requests.
                withContext(ioDispatcher) {
                    profileManager.get().deleteAll()
                    menuDbManager.get().clearMenus()
                    lastRequestStore.get().clear()
                }
            } catch (e: Exception) {
                Timber.e(e, "While clearProfilesDb()")
            }
        }
    }

}
