package com.melvonex.android.tv.features.login

import com.melvonex.android.tv.models.entities.FilimoAccountManager
import javax.inject.Inject

/**
 * Reads the account manager on every call, so a login or logout shows at once.
 */
class LoginStateProviderDefault @Inject constructor() : LoginStateProvider {
    override val isLoggedIn: Boolean
        get() = FilimoAccountManager.isLoggedIn
}
