package com.melvonex.android.tv.features.login.directlogin

import com.melvonex.android.core.utils.StringResource
import com.melvonex.android.domain.features.directLogin.model.LoginGUID
import com.melvonex.android.domain.features.directLogin.model.SyncVerify
import com.melvonex.android.domain.features.directLogin.model.VerifyCode
import com.melvonex.android.tv.features.login.directlogin.util.TimerState
import com.melvonex.compose.base.UnidirectionalViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The number stays locked while the countdown is running or a request is loading.
 */
fun DirectLoginContract.State.enableEditNumber(): Boolean {
    return countDown.remaining == 0 && !isLoading
}

// A complete phone number has exactly 11 digits.
fun DirectLoginContract.State.isPhoneNumberValid(): Boolean {
    return phoneNumber.length == 11
}

/**
 * Direct login: the QR/verify code method and the SMS link method on one page, then the screen
 * that waits for the link sent by SMS.
 */
interface DirectLoginContract : UnidirectionalViewModel<
    DirectLoginContract.Event,
    DirectLoginContract.Effect,
    DirectLoginContract.State,
    > {

    enum class DirectLoginScreenType {
        /** Both methods side by side: the QR code with its verify code, and the phone number. */
        MULTIPLE_LOGIN,

        /** A login link went out by SMS; the screen waits for it to be opened. */
        PENDING_SMS_LOGIN,
    }

    data class State(
        val screenType: DirectLoginScreenType = DirectLoginScreenType.MULTIPLE_LOGIN,
        val phoneNumber: String = "",
        val verifyCode: VerifyCode = VerifyCode.empty,
        val loginGuid: LoginGUID = LoginGUID.empty(),
        val syncVerify: SyncVerify = SyncVerify.empty,
        val isQrCodeLoading: Boolean = false,
        val isSmsLoading: Boolean = false,
        val isFetchLoginMethodsFailed: Boolean = false,
        val resendSmsTimerState: TimerState = TimerState(),
        val isFromMenu: Boolean = false,
    ) {
        /** A request of either method is running. */
        val isLoading: Boolean
            get() = isQrCodeLoading || isSmsLoading

        /** The login methods (the verify code) could not be fetched; a retry is offered. */
        val isError: Boolean
            get() = isFetchLoginMethodsFailed

        /** The countdown before another SMS may be asked for. */
        val timerState: TimerState
            get() = resendSmsTimerState

        val countDown: TimerState
            get() = resendSmsTimerState
    }

    /** What the page asks for. */
    interface Event {
        data class OnPhoneNumberChanged(val phoneNumber: String) : Event

        data class OnSendSmsClicked(val phoneNumber: String) : Event

        data object OnSendResendClicked : Event

        data object OnEditPhoneNumberClicked : Event

        data object OnBackButtonClicked : Event

        data object OnRetryClicked : Event
    }

    /** One-off things for the fragment to show or do. */
    sealed interface Effect {
        data class ShowFetchLoginMethodsErrorMessage(val message: StringResource) : Effect

        /** Polling of [token] stopped on an error; a retry restarts it in [scope]. */
        data class ShowVerifyCodeErrorMessage(
            val token: String,
            val scope: CoroutineScope,
            val message: StringResource,
        ) : Effect

        data class ShowSendLoginLinkBySmsErrorMessage(val message: StringResource) : Effect

        data class LoginSuccessful(val syncVerify: SyncVerify) : Effect

        /** [time] is the formatted time left before another SMS may be sent. */
        data class ShowRemainingTimeToSendSmsAgainMessage(val time: String) : Effect

        data object ShowVerificationValidationFailed : Effect

        data object ShowSyncVerifyCodeValidityTimeFinished : Effect

        data object ShowSendSmsLimitException : Effect

        data object ShowWrongPhoneNumberException : Effect

        data object SetFocusOnPhoneNumberTextField : Effect
    }
}

/**
 * Property form of [enableEditNumber], read by the waiting screen.
 */
val DirectLoginContract.State.isEditNumberEnabled: Boolean
    get() = enableEditNumber()
