package com.melvonex.android.tv.mvp.view

import com.melvonex.android.tv.models.entities.ProfileItem
import com.melvonex.androidcore.mvp.views.BaseView

interface AuthenticationView : BaseView {

    fun showVerifyCode(verifyCode: String)

    fun hideProgress()

    fun showLoginFailed()

    fun showRetry()

    fun onLoginCancelled()

    fun showLoginSuccess()

    /**
     * The profile may be null, so implementations must handle a missing profile.
     */
    fun showProfile(profile: ProfileItem.Profile?)

    fun showUsername(username: String)

    fun startPolling(checkPeriod: Long)

    fun showQrCode(qrCodeUrl: String)

    fun hideQrCode()
}
