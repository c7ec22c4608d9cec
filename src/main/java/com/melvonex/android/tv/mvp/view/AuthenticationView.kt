package com.melvonex.android.tv.mvp.view

import com.melvonex.android.tv.models.entities.ProfileItem
import com.melvonex.androidcore.mvp.views.BaseView

interface AuthenticationView : BaseView {

    fun showVerifyCode(verifyCode: String) = showVerificationCode(verifyCode)

    fun showVerificationCode(verifyCode: String)

    override fun hideProgress()

    fun showLoginFailed()

    fun showRetry()

    fun onLoginCancelled() = onLoginIssue()

    /**
     * The code could not be confirmed: a new one is asked for.
     */
    fun onLoginIssue()

    fun showLoginSuccess()

    /**
     * The profile may be null, so implementations must handle a missing profile.
     */
    fun showProfile(profile: ProfileItem.Profile?)

    fun showUsername(username: String) = showSuccessfulLogin(username)

    fun showSuccessfulLogin(username: String)

    fun startPolling(checkPeriod: Long)

    fun showQrCode(qrCodeUrl: String)

    fun hideQrCode()

    /**
     * Gives the view a new handler for polling after hideQrCode dropped the old one.
     */
    fun createHandler()

    fun onFlowStopped()

    fun hideProgress2()

    /**
     * Loading done: only the progress bar goes; [hideProgress] is the server-error dialog here.
     */
    override fun hideLoading() = hideProgress2()
}
