/*
 * Runs account-info checks for the pay-subscription screen and reports success as one-shot
 * effects. A Refresh event launches a fetch. A SUBSCRIBED result queues SubscribeSucceed, any
 * other result sends nothing, and failures are only logged. The shared ten-second ticker is also
 * exposed as refreshFlow for the UI to observe.
 */
package com.melvonex.android.tv.features.paysubscription

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvonex.android.domain.features.subscription.model.SubscriptionState
import com.melvonex.android.domain.features.subscription.usecases.GetAccountInfoUseCase
import com.melvonex.android.tv.features.paysubscription.PaySubscriptionContract.Effect
import com.melvonex.android.tv.features.paysubscription.PaySubscriptionContract.Event
import com.melvonex.android.tv.features.paysubscription.PaySubscriptionContract.State
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class PaySubscriptionViewModel @Inject constructor(
    private val getAccountInfoUseCase: GetAccountInfoUseCase,
    paySubscriptionRefresher: PaySubscriptionRefresher
) : ViewModel(), PaySubscriptionContract {

    /**
     * Unlimited capacity lets trySend succeed while the channel is open, so effects sent with no
     * collector wait until one arrives.
     */
    private val effectChannel = Channel<Effect>(Channel.UNLIMITED)

    override val effects: Flow<Effect> = effectChannel.receiveAsFlow()

    private val mutableState: MutableStateFlow<State> = MutableStateFlow(State())
    override val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * The upstream ticker runs while subscribed and stops 5000 ms after the last subscriber
     * leaves. Any() is the value held before the first tick.
     */
    val refreshFlow: StateFlow<Any> = paySubscriptionRefresher.refresher
        .stateIn(
            viewModelScope,
            initialValue = Any(),
            started = SharingStarted.WhileSubscribed(
                stopTimeoutMillis = 5000
            )
        )

    fun fetchSubscriptionState() {
        viewModelScope.launch {
            try {
                Timber.d("fetchSubscriptionState()")
                getAccountInfoUseCase.getAccountInfo().run {
                    // Inside run, state resolves to the account info's field, not to this view
                    // model's state flow.
                    if (state == SubscriptionState.SUBSCRIBED) {
                        effectChannel.trySend(Effect.SubscribeSucceed)
                    }
                }
            } catch (e: Exception) {
                Timber.e("While fetching subscription state $e")
            }
        }
    }

    override fun onEvent(event: Event) {
        if (event is Event.Refresh) {
            fetchSubscriptionState()
        }
    }

}
