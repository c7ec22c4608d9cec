/*
 * Exposes the subscription list as a loading-then-result state stream and reports fetch failures
 * as separate error events. A trigger LiveData feeds a switchMap, so each retry starts a new fetch
 * coroutine on the IO dispatcher. That coroutine first emits a loading state, then emits either
 * the mapped list or a non-loading state.
 */
package com.melvonex.android.tv.features.subscription

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.melvonex.android.core.di.IoDispatcher
import com.melvonex.android.core.utils.ErrorFormatter
import com.melvonex.android.core.utils.Event
import com.melvonex.android.core.utils.StringResource
import com.melvonex.android.core.utils.toEvent
import com.melvonex.android.domain.features.subscription.usecases.GetSubscriptionListUseCase
import com.melvonex.android.tv.commons.Retryable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber

@HiltViewModel
class BuySubscriptionViewModel @Inject constructor(
	@IoDispatcher private val ioDispatcher: CoroutineDispatcher,
	private val subscriptionListUseCase: GetSubscriptionListUseCase,
	private val errorFormatter: ErrorFormatter,
) : ViewModel(), Retryable {
	/**
	 * Written with postValue because the fetch runs on the IO dispatcher, where setValue would
	 * fail off the main thread.
	 */
	private val _errorEvents: MutableLiveData<Event<StringResource>> = MutableLiveData()
	val errorEvents: LiveData<Event<StringResource>>
		get() = _errorEvents

	// Every new value re-runs the subscription fetch
	private val retryTrigger: MutableLiveData<Any> = MutableLiveData(Any())

	/**
	 * When a new trigger arrives, switchMap stops forwarding the earlier attempt's source, so only
	 * the latest fetch updates the UI.
	 */
	val uiState: LiveData<SubscriptionsUiState> =
		retryTrigger.switchMap {
			liveData(viewModelScope.coroutineContext + ioDispatcher) {
				emit(SubscriptionsUiState(isLoading = true, subscriptions = null))
				try {
					val list = subscriptionListUseCase.getSubscriptionList()
					emit(
						SubscriptionsUiState(
							subscriptions = list.toSubscriptionItemUiModels(),
						)
					)
				} catch (exception: Exception) {
					emit(
						SubscriptionsUiState(
							isLoading = false,
						)
					)
					Timber.e(exception, "While fetching subscriptions")
					_errorEvents.postValue(errorFormatter.format(exception).toEvent())
				}
			}
		}

	override fun retry() {
		// Uses setValue, so retry must be called on the main thread.
		retryTrigger.value = Any()
	}

}
