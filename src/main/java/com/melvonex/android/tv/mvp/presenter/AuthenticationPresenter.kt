/*
 * Drives a code-based sign-in. getVerifyCode fetches a code and an optional QR URL, shows them,
 * stores the code and asks the view to start polling. checkIfVerificationCodeValidated, also
 * reached through retryCheckVerification, sends the stored code. When the reply carries a
 * non-empty jwt, it builds an account, logs it in and shows the username. Otherwise it asks the
 * view to poll again or hides progress. loadProfileInfo separately fetches the profile and logs
 * out through authInteractor when the state is NOT_LOGGED_IN. The view is held weakly, so
 * callbacks do nothing once it is gone, and the polling timer belongs to the view, which is handed
 * RETRY_DELAY_MS.
 */
package com.melvonex.android.tv.mvp.presenter

import com.melvonex.android.core.utils.ErrorHandler
import com.melvonex.android.tv.commons.isConnectionException
import com.melvonex.android.tv.domain.CheckVerificationUsecase
import com.melvonex.android.tv.domain.GetProfileAccountUsecase
import com.melvonex.android.tv.domain.GetVerifyCodeUsecase
import com.melvonex.android.tv.models.entities.FilimoAccount
import com.melvonex.android.tv.models.entities.FilimoAccountManager
import com.melvonex.android.tv.models.entities.ProfileAccountResponse
import com.melvonex.android.tv.models.entities.ProfileItem
import com.melvonex.android.tv.models.entities.VerifyCodeCheckResponse
import com.melvonex.android.tv.mvp.view.AuthenticationView
import com.melvonex.androidcore.mvp.presenters.BasePresenter
import com.melvonex.androidcore.mvp.views.BaseView
import com.talbevio.network.features.auth.AuthInteractor
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import javax.inject.Inject
import timber.log.Timber

class AuthenticationPresenter @Inject constructor(
    private val checkVerificationUsecase: CheckVerificationUsecase,
    private val getVerifyCodeUsecase: GetVerifyCodeUsecase,
    private val mProfileUsecase: GetProfileAccountUsecase,
    private val authInteractor: AuthInteractor
) : BasePresenter {
    /**
     * Set by attachView and cleared by detachView; the weak reference keeps the presenter from
     * holding the view alive.
     */
    private var viewRef: WeakReference<AuthenticationView>? = null
    private var verifyCodeSubscription: Disposable? = null
    private var checkVerificationSubscription: Disposable? = null
    /**
     * Filled in by a successful getVerifyCode; while it is null, both the validation check and
     * onDestroy do nothing.
     */
    private var mVerificationCheckCode: String? = null
    private var profileSubscription: Disposable? = null
    override fun loadData(isRefresh: Boolean) {}
    override fun onResume() {
        // The QR code is hidden on every resume.
        viewRef?.get()?.hideQrCode()
    }

    override fun onPause() {}
    override fun onDestroy() {
        Timber.d("VerifyCode [%s]", mVerificationCheckCode)
        // Only once a code has been issued does destroying report cancellation and ask the view to
        // poll again after the delay.
        if (mVerificationCheckCode != null) {
            viewRef?.get()?.onLoginCancelled()
            viewRef?.get()?.startPolling(RETRY_DELAY_MS)
        }
    }

    override fun attachView(view: BaseView) {
        // Throws ClassCastException if the view is not an AuthenticationView.
        viewRef = WeakReference(view as AuthenticationView)
    }

    override fun detachView() {
        // Disposing drops the pending callbacks of any request still in flight before the view
        // reference is cleared.
        verifyCodeSubscription?.dispose()
        profileSubscription?.dispose()
        checkVerificationSubscription?.dispose()
        viewRef?.clear()
    }

    fun checkIfVerificationCodeValidated() {
        Timber.d(
            "checkIfVerificationCodeValidated(), mVerificationCheckCode:[%s]",
            mVerificationCheckCode
        )
        // With no stored code there is nothing to check, so the call returns without a request.
        if (mVerificationCheckCode != null) {
            val single = checkVerificationUsecase.execute(mVerificationCheckCode!!)
            checkVerificationSubscription = single
                .subscribe({ verifyCodeCheckResponse: VerifyCodeCheckResponse ->
                    // A non-empty JWT means the code has been confirmed
                    val isValidated = verifyCodeCheckResponse.data
                        ?.attributes
                        ?.jwt
                        ?.isNotEmpty()
                        ?: false
                    Timber.d(
                        "checkVerificationUsecase[%s]=[%s]",
                        isValidated,
                        verifyCodeCheckResponse
                    )
                    if (isValidated) {
                        // Any missing attribute becomes an empty string, and the last argument is
                        // always an empty string.
                        val account = FilimoAccount(
                            verifyCodeCheckResponse.data?.attributes?.username ?: "",
                            verifyCodeCheckResponse.data?.attributes?.ltoken ?: "",
                            verifyCodeCheckResponse.data?.attributes?.jwt ?: "",
                            verifyCodeCheckResponse.data?.attributes?.name ?: "",
                            verifyCodeCheckResponse.data?.attributes?.email ?: "",
                            verifyCodeCheckResponse.data?.attributes?.mobile_number ?: "",
                            verifyCodeCheckResponse.data?.attributes?.display_name ?: "",
                            ""
                        )
                        // The account is logged in before the view is told, so the view sees the
                        // new login when showUsername runs.
                        FilimoAccountManager.loginAccount(account)
                        viewRef?.get()?.showUsername(account.username)
                    } else {
                        val type = verifyCodeCheckResponse.data?.attributes?.type
                        // A type of "error" means keep polling after RETRY_DELAY_MS. Any other
                        // type, including null, stops the loop by hiding progress.
                        if (type == "error") {
                            viewRef?.get()?.startPolling(RETRY_DELAY_MS)
                        } else {
                            viewRef?.get()?.hideProgress()
                        }
                    }
                }) { e ->
                    if (e.isConnectionException()) {
                        viewRef?.get()?.showLoginFailed()
                    } else {
                        viewRef?.get()?.startPolling(RETRY_DELAY_MS)
                    }
                }
        }
    }

    override fun refresh() {
        super.refresh()
    }

    fun getVerifyCode() {
        viewRef?.get()?.showProgress()
        val single = getVerifyCodeUsecase.execute()
        verifyCodeSubscription = single
            .subscribe({ verifyResponse ->
                Timber.d("verifyResponse=[%s]", verifyResponse)
                viewRef?.get()?.showLoginSuccess()
                viewRef?.get()?.hideLoading()
                // Shows an empty string when the code is absent; the QR code is shown only when a
                // URL is present.
                viewRef?.get()?.showVerifyCode(verifyResponse.attributes?.code ?: "")
                verifyResponse.attributes?.qrURL?.let { viewRef?.get()?.showQrCode(it) }
                // The code is stored before startPolling, so the first scheduled check finds it.
                mVerificationCheckCode = verifyResponse.attributes?.code
                viewRef?.get()?.startPolling(RETRY_DELAY_MS)
            }) {
                // On failure, the error is mapped to a string resource and no polling is started.
                viewRef?.get()?.hideLoading()
                viewRef?.get()?.showError(ErrorHandler.toStringResource(it))
            }
    }

    override fun onCreate() {
        super.onCreate()
    }

    fun loadProfileInfo() {
        viewRef?.get()?.showProgress()
        val single = mProfileUsecase.execute()
        profileSubscription = single
            .subscribe({ profileAccountResponse: ProfileAccountResponse ->
                viewRef?.get()?.hideLoading()
                val state =
                    profileAccountResponse.profileaccount?.profile_icon_info?.state
                // Only NOT_LOGGED_IN triggers logout. Any other state, including null when
                // profileaccount or its icon info is missing, shows the profile as received.
                if (state == ProfileItem.Profile.State.NOT_LOGGED_IN) {
                    viewRef?.get()?.showNotLoggedIn()
                    authInteractor.logout()
                } else {
                    viewRef?.get()?.showProfile(profileAccountResponse.profileaccount)
                }
            }) {
                viewRef?.get()?.hideLoading()
                // A failed profile fetch offers a retry and leaves the login untouched.
                viewRef?.get()?.showRetry()
            }
    }

    fun retryCheckVerification() {
        // Reruns the check with the same stored code.
        checkIfVerificationCodeValidated()
    }

    companion object {
        /**
         * 5 * 1000 gives 5000 ms, the delay passed to every startPolling call.
         */
        const val RETRY_DELAY_MS = 5 * 1000.toLong()
    }
}
