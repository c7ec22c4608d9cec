/*
 * Drives a TV login screen with two ways to sign in: a verify code shown as a QR code, and a login
 * link sent by SMS to a typed phone number. Screen type, phone number, verify code, QR URL, login
 * guid, its validity and the SMS resend time are written to the SavedStateHandle. Collectors
 * started by the two bind methods copy these values into an observable state or start a periodic
 * verify check. One job polls the sync verify use case for whichever code the current screen
 * needs, and each new poll replaces the one before it. One-off UI reactions such as messages,
 * focus requests and the login result go out through a buffered effect flow, and the bind methods
 * must run before handle writes reach state or start polling.
 */
package com.melvonex.android.tv.features.login.directlogin

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.SavedStateHandle
import com.melvonex.android.core.debug.DebugEligibility
import com.melvonex.android.core.extensions.currentTimeMillis
import com.melvonex.android.core.extensions.launchPeriodic
import com.melvonex.android.core.utils.ErrorFormatter
import com.melvonex.android.domain.features.directLogin.model.DirectLoginSendSmsLimitException
import com.melvonex.android.domain.features.directLogin.model.DirectLoginWrongPhoneNumberException
import com.melvonex.android.domain.features.directLogin.model.LoginGUID
import com.melvonex.android.domain.features.directLogin.model.SyncVerify
import com.melvonex.android.domain.features.directLogin.usecases.GetVerifyCodeUseCase
import com.melvonex.android.domain.features.directLogin.usecases.SendLoginBySmsUseCase
import com.melvonex.android.domain.features.directLogin.usecases.SyncVerifyUseCase
import com.melvonex.android.tv.features.login.directlogin.DirectLoginContract.DirectLoginScreenType
import com.melvonex.android.tv.features.login.directlogin.util.TimerUseCase
import dagger.Lazy
import dagger.hilt.android.scopes.ViewModelScoped
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Scoped to one view model, so each instance keeps its own poll job, timer, effect channel and
 * state for the calls below.
 */
@ViewModelScoped
class DirectLoginPresenterDefault
    /**
     * Each use case and helper is wrapped in a dagger Lazy, so it is only created by the first
     * get() call inside the methods below.
     */
    @Inject
    constructor(
        val savedStateHandle: SavedStateHandle,
        private val debugEligibility: Lazy<DebugEligibility>,
        private val verifyCodeUseCase: Lazy<GetVerifyCodeUseCase>,
        private val errorFormatter: Lazy<ErrorFormatter>,
        private val syncVerifyUseCase: Lazy<SyncVerifyUseCase>,
        private val sendLoginBySmsUseCase: Lazy<SendLoginBySmsUseCase>,
    ) : DirectLoginPresenter {
        // The running periodic verify check, set by periodicCheckVerifyCode, which cancels the
        // previous job first, so a new check for either login method stops the old one.
        private var syncVerifyJob: Job? = null

        // Unlimited capacity means trySend does not fail for a full buffer, so effects sent before
        // the view collects are kept, not dropped.
        private val effectsChannel =
            Channel<DirectLoginContract.Effect>(capacity = Channel.UNLIMITED)

        // receiveAsFlow hands each effect to only one collector, so an effect that was consumed is
        // not replayed when the view collects again.
        override val effects: Flow<DirectLoginContract.Effect> = effectsChannel.receiveAsFlow()

        // Starts with isQrCodeLoading set, so the QR area shows loading until fetchLoginMethods
        // has finished.
        private val mutableState =
            MutableStateFlow(
                DirectLoginContract.State(isQrCodeLoading = true),
            )
        override val state: StateFlow<DirectLoginContract.State> = mutableState.asStateFlow()

        // A phone number change is only written to the handle, and the state picks it up through
        // the collector in bindViewModelScope.
        override fun onEvent(event: DirectLoginContract.Event) {
            when (event) {
                is DirectLoginContract.Event.OnPhoneNumberChanged -> {
                    onPhoneNumberChanged(event.phoneNumber)
                }

                DirectLoginContract.Event.OnEditPhoneNumberClicked -> {
                    onEditPhoneNumberClicked()
                }

                DirectLoginContract.Event.OnBackButtonClicked -> {
                    onBackButtonClicked()
                }
            }
        }

        override fun bindViewModelScope(viewModelScope: CoroutineScope) {
            // The fetch runs in its own coroutine, so the collectors below start without waiting
            // for the network call.
            viewModelScope.launch {
                fetchLoginMethods()
            }

            // The MULTIPLE_LOGIN default applies when nothing has been saved yet, so a fresh
            // screen starts on the multiple login view.
            val screenFlow =
                savedStateHandle.getStateFlow(
                    KEY_SCREEN,
                    DirectLoginScreenType.MULTIPLE_LOGIN,
                )
            viewModelScope.launch {
                // Empty values are skipped, so the initial empty default does not overwrite the
                // phone number in state.
                savedStateHandle.getStateFlow(KEY_PHONE_NUMBER, "")
                    .filter { it.isNotEmpty() }
                    .collectLatest(::updatePhoneNumber)
            }

            viewModelScope.launch {
                screenFlow.collectLatest(::updateScreen)
            }

            viewModelScope.launch {
                // The QR URL is mirrored into state, including the initial empty value.
                savedStateHandle.getStateFlow(KEY_VERIFY_QR_URL, "")
                    .collectLatest(::updateVerifyQrUrl)
            }

            viewModelScope.launch {
                // The resend time is stored as an absolute time, so a restored handle resumes with
                // only the time that is left. If it was stored 60,000 ms ahead and is read 15,000
                // ms later, a 45-second countdown starts. The default 0, or a time already past,
                // gives a negative value that is filtered out, so no countdown starts.
                savedStateHandle.getStateFlow(KEY_LOGIN_RESEND_SMS_TIME, 0L)
                    .map { resendSmsTime -> resendSmsTime - currentTimeMillis() }
                    .filter { remainingResendSmsMillis -> remainingResendSmsMillis > 0 }
                    .map { remainingResendSmsMillis -> remainingResendSmsMillis.milliseconds }
                    .collectLatest { remainingResendSms ->
                        // Runs the count down in the scope of this launch
                        resendSmsCountDown.start(remainingResendSms, this)
                    }
            }
            // Copies each timer state into state, which requestCode reads to block early resends.
            viewModelScope.launch {
                observeRetryCountDown()
            }
        }

        override fun bindViewLifecycleScope(viewLifeCycleScope: CoroutineScope) {
            val screenFlow =
                savedStateHandle.getStateFlow(
                    KEY_SCREEN,
                    DirectLoginScreenType.MULTIPLE_LOGIN,
                )
            // combine emits once both flows have a value, which StateFlows have at once, and emits
            // again when either changes. collectLatest cancels a handler still running for the
            // previous pair. The poll job is started from the lifecycle scope passed in, not from
            // this collector, so it is replaced only through cancelPreviousSyncVerify.
            viewLifeCycleScope.launch {
                savedStateHandle.getStateFlow(KEY_LOGIN_GUID, "").combine(screenFlow, ::Pair)
                    .collectLatest { handleLoginWithSms(it, viewLifeCycleScope) }
            }

            // The verify code drives the QR poll on the multiple login screen, and the guid above
            // drives the SMS poll on the pending SMS screen, so a screen change re-runs both
            // handlers.
            viewLifeCycleScope.launch {
                savedStateHandle.getStateFlow(KEY_VERIFY_CODE, "").combine(screenFlow, ::Pair)
                    .collectLatest { handleLoginWithQrCode(it, viewLifeCycleScope) }
            }
        }

        override suspend fun onStart() {
            Timber.tag("verifyCode").d("retryFetchLoginMethods()")
            // The failure flag is cleared before the retry. fetchLoginMethods returns at once when
            // a verify code is already in the handle, so a retry only reaches the network when the
            // last fetch stored nothing.
            mutableState.update { it.copy(isFetchLoginMethodsFailed = false) }
            fetchLoginMethods()
        }

        /**
         * Returns to the multiple login screen unless it is already shown.
         */
        fun onBackButtonClicked() {
            Timber.tag("sync").d("onBackButtonClicked()")
            if (!isMultipleLogin()) {
                resetToMultipleLoginScreen()
            }
        }

        fun onEditPhoneNumberClicked() {
            Timber.tag("sync").d("onEditPhoneNumberClicked()")
            // Going back to MULTIPLE_LOGIN makes handleLoginWithSms return early. It also lets
            // handleLoginWithQrCode start the QR poll again for a stored code, which cancels the
            // SMS poll.
            resetToMultipleLoginScreen()
            effectsChannel.trySend(DirectLoginContract.Effect.SetFocusOnPhoneNumberTextField)
        }

        // Restarts the periodic check for a given code, such as the code and scope carried by
        // ShowVerifyCodeErrorMessage after a failed check stopped polling.
        override suspend fun verifyCode2(
            verifyCode: String,
            coroutineScope: CoroutineScope,
        ) {
            Timber.tag("verifyCode").d("retryPeriodicCheckVerifyCode code:[%s]:", verifyCode)
            periodicCheckVerifyCode(verifyCode, coroutineScope)
        }

        override suspend fun requestCode(phoneNumber: String) {
            // The running resend countdown is checked first, so while it runs the user is shown
            // the remaining time even if the phone number is invalid.
            if (!state.value.resendSmsTimerState.isFinished()) {
                val resendSmsTime = state.value.resendSmsTimerState.remainingTime
                effectsChannel.trySend(
                    DirectLoginContract.Effect.ShowRemainingTimeToSendSmsAgainMessage(resendSmsTime),
                )
                return
            }

            if (!state.value.isPhoneNumberValid()) {
                effectsChannel.trySend(DirectLoginContract.Effect.ShowWrongPhoneNumberException)
                return
            }

            sendLoginLinkBySms(phoneNumber)
        }

        // Unlike requestCode, this resends to the phone number in state with no countdown or phone
        // number check.
        override suspend fun reset() {
            sendLoginLinkBySms(state.value.phoneNumber)
        }

        /**
         * Stores the verify code and starts checking it when the multiple login screen is shown.
         */
        private suspend fun handleLoginWithQrCode(
            pair: Pair<String, DirectLoginScreenType>,
            scope: CoroutineScope,
        ) {
            val (verifyCode, screenType) = pair
            // The code goes into state for every pair, before the screen check, so state holds the
            // current code on any screen.
            mutableState.update { it.copy(verifyCode = it.verifyCode.copy(code = verifyCode)) }
            Timber.tag("retain").d("handleLoginWithQrCode verifyCode=%s, screenType=%s", verifyCode, screenType)
            // Returning here cancels nothing, so a poll started for the SMS guid keeps running
            // while the pending SMS screen is shown.
            if (verifyCode.isEmpty() || screenType != DirectLoginScreenType.MULTIPLE_LOGIN) {
                return
            }
            periodicCheckVerifyCode(verifyCode, scope)
        }

        /**
         * Stores the login guid and starts checking it when the pending SMS login screen is shown.
         */
        private suspend fun handleLoginWithSms(
            pair: Pair<String, DirectLoginScreenType>,
            scope: CoroutineScope,
        ) {
            val (guid, screenType) = pair
            // Built from LoginGUID.empty(), so only the guid field comes from the handle and the
            // other fields keep the empty value's contents.
            mutableState.update { it.copy(loginGuid = LoginGUID.empty().copy(guid = guid)) }
            Timber.tag("retain").d("handleLoginWithSms guid=%s, screenType=%s", guid, screenType)
            // An empty guid, as written once the validity time has passed, ends here and starts no
            // poll.
            if (guid.isEmpty() || screenType != DirectLoginScreenType.PENDING_SMS_LOGIN) {
                return
            }
            periodicCheckVerifyCode(guid, scope)
        }

        /**
         * Fetches the login methods (SMS and QR Code)
         */
        private suspend fun fetchLoginMethods() {
            // A code already in the handle, for example after the handle is restored, is reused,
            // and no request is made.
            if (!isVerifyCodeEmpty()) {
                return
            }

            Timber.tag("verifyCode").d("fetchLoginMethods()")

            mutableState.update { it.copy(isQrCodeLoading = true) }

            // A failure becomes a result instead of leaving the method, so the loading flag at the
            // end is cleared after errors too.
            val result =
                runCatching {
                    verifyCodeUseCase.get().getVerifyCode()
                }
            // Handle Exception
            result.exceptionOrNull()?.let {
                Timber.w(it, "while fetchLoginMethods")
                effectsChannel.trySend(
                    DirectLoginContract.Effect.ShowFetchLoginMethodsErrorMessage(
                        errorFormatter.get().format(it),
                    ),
                )
                // The failure flag stays set until onStart clears it for a retry.
                mutableState.update { state -> state.copy(isFetchLoginMethodsFailed = true) }
            }
            // Handle Success Result
            result.getOrNull()?.let {
                // Writing the code to the handle starts the QR poll through the collector in
                // bindViewLifecycleScope, and the URL reaches state through updateVerifyQrUrl.
                savedStateHandle[KEY_VERIFY_CODE] = it.code
                savedStateHandle[KEY_VERIFY_QR_URL] = it.qrURL
            }

            mutableState.update { it.copy(isQrCodeLoading = false) }
        }

        /**
         * This method handles the SMS login process.
         * 1. Sends a login authentication by SMS.
         * 2. Sets the screen to loading state.
         * 3. Receives a [LoginGUID] object from the [SendLoginBySmsUseCase].
         * 4. Prints the guid, type, and validity of the [LoginGUID] object.
         * 5. Sets the last guid to the savedStateHandle.
         * 6. If the screen is MULTIPLE_LOGIN, then it updates screen to PENDING_SMS_LOGIN
         * 7. Set the resend time to the savedStateHandle.
         * 8. Sets the loading state.
         * 9. Catches different types of exceptions and handles them accordingly.
         */
        private suspend fun sendLoginLinkBySms(phoneNumber: String) {
            Timber.tag("sync").d("sendLoginLinkBySms lastGuid[%s]", state.value.loginGuid.guid)
            mutableState.update { it.copy(isSmsLoading = true) }
            try {
                // The guid in state, which mirrors KEY_LOGIN_GUID, is sent along with the phone
                // number.
                val guid = sendLoginBySmsUseCase.get().sendLoginBySms(
                    phoneNumber = phoneNumber,
                    guid = state.value.loginGuid.guid,
                )

                Timber.tag("sync")
                    .d(
                        "guid=[%s], type=[%s], validity=[%s]",
                        guid.guid,
                        guid.type,
                        guid.validity,
                    )

                // The validity is written before the guid, so when the guid change starts the SMS
                // poll, isSyncVerifyCodeValid reads the validity that belongs to it. There it is
                // compared with the current time in whole seconds.
                savedStateHandle[KEY_LOGIN_GUID_VALIDITY_TIME] = guid.validity
                savedStateHandle[KEY_LOGIN_GUID] = guid.guid

                // Only the multiple login screen switches to the pending SMS screen, and a resend
                // from the pending screen keeps it. The switch and the new guid together start the
                // SMS poll through handleLoginWithSms.
                if (isMultipleLogin()) {
                    savedStateHandle[KEY_SCREEN] = DirectLoginScreenType.PENDING_SMS_LOGIN
                }

                // Stored as an absolute time one minute ahead, which the collector in
                // bindViewModelScope turns into a 60-second countdown. The failure branches below
                // leave the previous time in place.
                savedStateHandle[KEY_LOGIN_RESEND_SMS_TIME] =
                    currentTimeMillis() + RESEND_SMS_DELAY
            } catch (limitException: DirectLoginSendSmsLimitException) {
                Timber.tag("sync").d("DirectLoginSendSmsLimitException")
                effectsChannel.trySend(DirectLoginContract.Effect.ShowSendSmsLimitException)
            } catch (wrongPhone: DirectLoginWrongPhoneNumberException) {
                Timber.tag("sync").d("DirectLoginWrongPhoneNumberException")
                effectsChannel.trySend(DirectLoginContract.Effect.ShowWrongPhoneNumberException)
            } catch (cancel: CancellationException) {
                Timber.tag("sync").d("sendLoginLinkBySms Cancel by onEditPhoneNumberClicked")
            } catch (ex: Exception) {
                effectsChannel.trySend(
                    DirectLoginContract.Effect.ShowSendLoginLinkBySmsErrorMessage(
                        errorFormatter.get().format(ex),
                    ),
                )
                Timber.e(ex)
            } finally {
                mutableState.update { it.copy(isSmsLoading = false) }
            }
        }

        /**
         * Sets the [KEY_SCREEN] to [DirectLoginScreenType.MULTIPLE_LOGIN]
         */
        fun resetToMultipleLoginScreen() {
            // Writing the handle, not state, lets the screen collector update state and re-runs
            // both login handlers with the new screen.
            savedStateHandle[KEY_SCREEN] = DirectLoginScreenType.MULTIPLE_LOGIN
        }

        private fun updatePhoneNumber(phoneNumber: String) {
            Timber.tag("retain").d("savedStateHandle.getStateFlow(KEY_PHONE_NUMBER)=%s", phoneNumber)
            mutableState.update { it.copy(phoneNumber = phoneNumber) }
        }

        private fun updateVerifyQrUrl(verifyQRUrl: String) {
            mutableState.update { it.copy(verifyCode = it.verifyCode.copy(qrURL = verifyQRUrl)) }
        }

        private fun updateScreen(screen: DirectLoginScreenType) {
            Timber.tag("retain").d("savedStateHandle.getStateFlow(KEY_SCREEN)=%s", screen)
            mutableState.update { it.copy(screenType = screen) }
        }

        /**
         * Cancels the previous sync verify job and starts a new one that checks the
         * verify code every [SYNC_CHECK_INTERVAL].
         */
        private suspend fun periodicCheckVerifyCode(
            verifyCode: String,
            coroutineScope: CoroutineScope,
        ) {
            // Cancel and join finish before the new job is assigned, so the old check has stopped
            // before the next one starts.
            cancelPreviousSyncVerify()
            syncVerifyJob =
                coroutineScope.launchPeriodic(
                    SYNC_CHECK_INTERVAL.inWholeMilliseconds,
                ) {
                    val goOn = this@DirectLoginPresenterDefault.verifyCode(verifyCode, coroutineScope)
                    // On a false result, the job is also cancelled through
                    // cancelPreviousSyncVerify before the flag is returned to the periodic loop.
                    if (!goOn) {
                        cancelPreviousSyncVerify()
                    }
                    goOn
                }
            Timber.tag("sync").d("periodicCheckVerifyCode(), syncVerifyJob=%s", syncVerifyJob)
        }

        // Does nothing when no poll has been started. join waits until the cancelled job has
        // completed.
        private suspend fun cancelPreviousSyncVerify() {
            Timber.tag("sync").d("cancelPreviousSyncVerify, syncVerifyJob=[%s]", syncVerifyJob)
            syncVerifyJob?.let {
                it.cancel()
                it.join()
            }
        }

        // Same as reset: sends without the countdown or phone number checks of requestCode.
        override suspend fun resendCode() {
            val phoneNumber = state.value.phoneNumber
            sendLoginLinkBySms(phoneNumber)
        }

        /**
         * Checks the result of the API.
         *
         * @return true while the periodic check should go on
         */
        private suspend fun verifyCode(
            verifyCode: String,
            scope: CoroutineScope,
        ): Boolean {
            Timber.tag("sync").d("verifyCode() verifyCode=[%s]", verifyCode)
            return try {
                // The expiry test comes first, so an expired SMS guid is not sent to the server.
                // Clearing its key re-runs handleLoginWithSms with an empty guid, which starts no
                // new poll.
                if (isSyncVerifyCodeValid()) {
                    savedStateHandle[KEY_LOGIN_GUID] = ""
                    effectsChannel.trySend(DirectLoginContract.Effect.ShowSyncVerifyCodeValidityTimeFinished)
                    false
                } else {
                    val syncVerify = syncVerifyUseCase.get().syncVerify(verifyCode)
                    Timber.tag("sync").d("verifyCode() verifyCode=[%s], syncVerify=[%s]", verifyCode, syncVerify)
                    // Any unsuccessful answer keeps polling. Only a successful one stops it, after
                    // the login effect is sent.
                    if (syncVerify.isSuccessful) {
                        onSuccessfulLogin(syncVerify)
                        false
                    } else {
                        true
                    }
                }
            } catch (cancellation: CancellationException) {
                Timber.tag("sync").d("verifyCode CancellationException")
                false
            } catch (ex: Exception) {
                Timber.tag("sync").d("verifyCode Exception=[%s]", ex.message)
                // The code and scope go with the message, so the view can restart polling through
                // verifyCode2.
                effectsChannel.trySend(
                    DirectLoginContract.Effect.ShowVerifyCodeErrorMessage(
                        verifyCode,
                        scope,
                        errorFormatter.get().format(ex),
                    ),
                )
                // Interrupt periodic Check
                false
            }
        }

        /**
         * Stores the [SyncVerify] result and reports the successful login.
         */
        @VisibleForTesting
        fun onSuccessfulLogin(syncVerify: SyncVerify) {
            Timber.tag("sync").d("onSuccessfulLogin() syncVerify=[%s]", syncVerify)
            // The result is stored in state before the effect is sent, so a view reading state on
            // LoginSuccessful finds it there.
            mutableState.update { it.copy(syncVerify = syncVerify) }
            effectsChannel.trySend(DirectLoginContract.Effect.LoginSuccessful(syncVerify))
        }

        // Created on first use by the collectors in bindViewModelScope, and the same instance is
        // exposed through timerUseCase.
        private val resendSmsCountDown: TimerUseCase by lazy { TimerUseCase() }

        private suspend fun observeRetryCountDown() {
            // collectLatest keeps only the newest timer state, and each one replaces
            // resendSmsTimerState, the value requestCode checks.
            resendSmsCountDown.timerFlow.collectLatest { timerState ->
                mutableState.update { it.copy(resendSmsTimerState = timerState) }
            }
        }

        /**
         * Returns true if log in by multiple methods.
         */
        @VisibleForTesting
        fun isMultipleLogin(): Boolean {
            // Reads state, which follows KEY_SCREEN only after updateScreen has run, so right
            // after a handle write this can still report the previous screen.
            return state.value.screenType == DirectLoginContract.DirectLoginScreenType.MULTIPLE_LOGIN
        }

        private fun isVerifyCodeEmpty(): Boolean {
            // A missing key counts as empty, as does an empty code, so a fresh handle gives true
            // and lets fetchLoginMethods go ahead.
            return savedStateHandle.get<CharSequence>(KEY_VERIFY_CODE)?.isEmpty() ?: true
        }

        /**
         * @return true if the login guid validity time has passed, false on the multiple login screen
         */
        private fun isSyncVerifyCodeValid(): Boolean {
            // A missing validity reads as 0, which any current time in seconds exceeds, so off the
            // multiple login screen a missing validity counts as passed.
            val guidValidityTime: Long = savedStateHandle.get<Long>(KEY_LOGIN_GUID_VALIDITY_TIME) ?: 0L
            // Milliseconds are divided by 1000, so the comparison is in whole seconds: 90,500 ms
            // gives a current time of 90.
            val currentTime = currentTimeMillis() / 1000
            Timber.tag("sync")
                .d(
                    "checkSyncVerifyCodeValidityTimeFinished(), currentTime=[%s], guidValidityTime=[%s]",
                    currentTime,
                    guidValidityTime,
                )
            // On the multiple login screen, the QR poll is not treated as expired.
            return if (isMultipleLogin()) {
                return false
            } else {
                currentTime > guidValidityTime
            }
        }

        private fun onPhoneNumberChanged(phoneNumber: String) {
            Timber.tag("login").d("onPhoneNumberChanged() phoneNumber:[%s]", phoneNumber)
            // Only the handle is written. State follows through the filtered collector, so an
            // empty number leaves the previous number in state.
            savedStateHandle[KEY_PHONE_NUMBER] = phoneNumber
        }

        // Entry points for the small function objects of this package (handlers, collectors),
        // which run the presenter's private steps.
        internal suspend fun runHandleLoginWithQrCode(
            pair: Pair<String, DirectLoginScreenType>,
            scope: CoroutineScope,
        ) = handleLoginWithQrCode(pair, scope)

        // Same pass-through as above, for the SMS handler.
        internal suspend fun runHandleLoginWithSms(
            pair: Pair<String, DirectLoginScreenType>,
            scope: CoroutineScope,
        ) = handleLoginWithSms(pair, scope)

        internal fun runUpdateScreen(screen: DirectLoginScreenType) = updateScreen(screen)

        internal fun runUpdatePhoneNumber(phoneNumber: String) = updatePhoneNumber(phoneNumber)

        internal fun runUpdateQrCode(verifyQRUrl: String) = updateVerifyQrUrl(verifyQRUrl)

        // Exposes the private check and returns its continue flag unchanged.
        internal suspend fun runVerifyCode(
            verifyCode: String,
            scope: CoroutineScope,
        ): Boolean = verifyCode(verifyCode, scope)

        // The same instance as resendSmsCountDown, so timer states read here match those copied
        // into state.
        internal val timerUseCase: TimerUseCase
            get() = resendSmsCountDown

        @Suppress("TooGenericExceptionCaught")
        companion object {
            @VisibleForTesting
            const val KEY_SCREEN: String = "key_screen"

            @VisibleForTesting
            const val KEY_PHONE_NUMBER = "key_phone_number"

            @VisibleForTesting
            const val KEY_VERIFY_CODE = "key_verify_code"

            @VisibleForTesting
            const val KEY_VERIFY_QR_URL = "key_verify_qr_url"

            @VisibleForTesting
            const val KEY_LOGIN_GUID = "key_login_guid"

            @VisibleForTesting
            const val KEY_LOGIN_GUID_VALIDITY_TIME = "key_login_guid_validity_time"

            @VisibleForTesting
            const val KEY_LOGIN_RESEND_SMS_TIME = "key_login_resend_sms_time"

            /**
             * Passed to launchPeriodic as 10,000 ms.
             */
            val SYNC_CHECK_INTERVAL: Duration = 10.seconds

            /**
             * 60,000 ms, added to the current time when an SMS is sent.
             */
            val RESEND_SMS_DELAY: Long = TimeUnit.MINUTES.toMillis(1)
        }
    }

/**
 * The resend countdown of [presenter].
 */
internal fun getTimerUseCase(presenter: DirectLoginPresenterDefault): TimerUseCase = presenter.timerUseCase
