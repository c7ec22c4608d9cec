package com.melvonex.android.tv.features.directpay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvonex.android.core.utils.ErrorFormatter
import com.melvonex.android.core.utils.StringResource
import com.melvonex.android.domain.features.directpay.model.DirectPayCheckUrlExpiredException
import com.melvonex.android.domain.features.directpay.model.DirectPayInfo
import com.melvonex.android.domain.features.directpay.usecases.GetDirectPayInfoUseCase
import com.melvonex.android.domain.features.directpay.usecases.GetDirectPayStateUseCase
import com.melvonex.android.domain.features.directpay.usecases.SendDirectPayActionUseCase
import com.melvonex.android.tv.R
import com.melvonex.android.tv.features.directpay.DirectPayContract.Effect
import com.melvonex.android.tv.features.directpay.DirectPayContract.Event
import com.melvonex.android.tv.features.directpay.DirectPayContract.State
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Direct payment: loads the ways to pay (guide, QR code, action buttons) from the backend, sends
 * the action of a clicked button, and asks the backend at intervals whether the payment went
 * through. Only the backend's answer that the purchase is done ends the screen with success.
 */
@HiltViewModel
class DirectPayViewModel @Inject constructor(
    private val getDirectPayInfoUseCase: GetDirectPayInfoUseCase,
    private val getDirectPayStateUseCase: GetDirectPayStateUseCase,
    private val sendDirectPayActionUseCase: SendDirectPayActionUseCase,
    private val errorFormatter: ErrorFormatter,
) : ViewModel(), DirectPayContract {

    // Unlimited, so effects sent while nobody collects wait for the next collector.
    private val effectChannel = Channel<Effect>(Channel.UNLIMITED)
    override val effects: Flow<Effect> = effectChannel.receiveAsFlow()

    private val mutableState = MutableStateFlow(State())
    override val state: StateFlow<State> = mutableState.asStateFlow()

    private var loadJob: Job? = null
    private var checkJob: Job? = null

    // Set once the backend reported the purchase; no more checks are made after that.
    private var isPurchased = false

    init {
        loadInfo()
    }

    override fun onEvent(event: Event) {
        when (event) {
            Event.Refresh -> checkPurchaseState()
            is Event.OnButtonClicked -> sendAction(event.url)
        }
    }

    /**
     * Loads the payment info again, e.g. after the error screen's retry.
     */
    fun retry() {
        loadInfo()
    }

    /**
     * Ticks asking for a payment check: one every refresh interval while the loaded info has a
     * check address, none before that (or after the purchase went through).
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun refreshRequests(): Flow<Unit> =
        state
            .map { it.info.refreshIntervalMillis() }
            .distinctUntilChanged()
            .flatMapLatest { intervalMillis ->
                if (intervalMillis == null) {
                    emptyFlow()
                } else {
                    flow {
                        while (!isPurchased) {
                            delay(intervalMillis)
                            emit(Unit)
                        }
                    }
                }
            }

    private fun loadInfo() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            mutableState.update { it.copy(isLoading = true) }
            try {
                val info = getDirectPayInfoUseCase.getDirectPayInfo()
                mutableState.update { it.copy(isLoading = false, info = info) }
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (e: Exception) {
                Timber.e(e, "While fetching direct pay info")
                mutableState.update { it.copy(isLoading = false) }
                effectChannel.trySend(Effect.ShowLoadingFailed(errorFormatter.format(e)))
            }
        }
    }

    private fun sendAction(url: String) {
        if (url.isBlank()) return
        viewModelScope.launch {
            mutableState.update { it.copy(isLoading = true) }
            try {
                val message = sendDirectPayActionUseCase.sendDirectPayAction(url)
                effectChannel.trySend(Effect.ShowMessage(StringResource(text = message)))
                // The action may have completed the payment; ask at once rather than at the next
                // tick.
                checkPurchaseState()
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (e: Exception) {
                Timber.e(e, "While sending direct pay action")
                effectChannel.trySend(Effect.ShowMessage(errorFormatter.format(e)))
            } finally {
                mutableState.update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * Asks the backend whether the payment went through. One check at a time; an expired check
     * address means a new payment has to start: the error screen tells so, and its retry loads the
     * info again.
     */
    private fun checkPurchaseState() {
        if (isPurchased || checkJob?.isActive == true) return
        val checkUrl = state.value.info.confirmInfo.checkUrl
        if (checkUrl.isBlank()) return
        checkJob = viewModelScope.launch {
            try {
                val purchaseState = getDirectPayStateUseCase.getDirectPayState(checkUrl)
                Timber.d("checkPurchaseState(), isPurchased=%s", purchaseState.isPurchased)
                if (purchaseState.isPurchased) {
                    isPurchased = true
                    effectChannel.trySend(
                        Effect.SubscribeSucceed(StringResource(text = purchaseState.message)),
                    )
                }
            } catch (expired: DirectPayCheckUrlExpiredException) {
                Timber.d("checkPurchaseState(), check url expired")
                effectChannel.trySend(Effect.ShowLoadingFailed(StringResource(R.string.direct_pay_link_expired)))
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (e: Exception) {
                // A failed check is tried again at the next tick.
                Timber.w(e, "While checking direct pay state")
            }
        }
    }

    companion object {
        const val DEFAULT_REFRESH_INTERVAL_MILLIS = 10_000L

        /**
         * The interval of the first button that sets one (in seconds), or the default; null while
         * there is nothing to check.
         */
        internal fun DirectPayInfo.refreshIntervalMillis(): Long? {
            if (confirmInfo.checkUrl.isBlank()) return null
            val seconds = payInfo.buttons.firstOrNull { it.refreshTimeInSec > 0 }?.refreshTimeInSec
            return seconds?.let { it * 1000L } ?: DEFAULT_REFRESH_INTERVAL_MILLIS
        }
    }
}
