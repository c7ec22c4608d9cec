/*
 * Adapts the injected presenter to the screen contract: state and effects are read straight from
 * the presenter, and UI events are either launched as coroutines in viewModelScope or forwarded
 * unchanged. The presenter gets viewModelScope when this object is built. It must get the view's
 * lifecycle scope separately, through attachLifecycleScope.
 */
package com.melvonex.android.tv.features.login.directlogin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvonex.android.tv.features.login.directlogin.DirectLoginContract.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * ViewModel for direct login:
 * it leaves the logic to the presenter
 */
@HiltViewModel
class DirectLoginViewModel @Inject constructor(
    private val presenter: DirectLoginPresenter
) : ViewModel(), DirectLoginContract {

    /**
     * Both getters re-read the presenter's flows on every access, so collectors observe the
     * presenter directly.
     */
    override val state: StateFlow<DirectLoginContract.State>
        get() = presenter.state
    override val effects: Flow<DirectLoginContract.Effect>
        get() = presenter.effects

    init {
        presenter.bindViewModelScope(viewModelScope)
    }

    fun attachLifecycleScope(viewLifeCycleScope: CoroutineScope) {
        presenter.bindViewLifecycleScope(viewLifeCycleScope)
    }

    override fun onCleared() {
        super.onCleared()
        Timber.tag("retain").d("onCleared DirectLoginViewModel")
    }

    /**
     * Resend, send-SMS and retry events run presenter suspend calls in viewModelScope, so they
     * outlive the view; every other event goes to presenter.onEvent synchronously.
     */
    override fun onEvent(event: Event) {
        when (event) {
            Event.OnSendResendClicked -> {
                viewModelScope.launch {
                    presenter.reset()
                }
            }
            is Event.OnSendSmsClicked -> viewModelScope.launch {
                presenter.requestCode(event.phoneNumber)
            }
            Event.OnRetryClicked -> retryFetchLoginMethods()
            else -> presenter.onEvent(event)
        }
    }

    fun retryFetchLoginMethods() {
        viewModelScope.launch {
            presenter.onStart()
        }
    }

    fun retrySendLoginLinkBySms() {
        viewModelScope.launch {
            presenter.resendCode()
        }
    }

    /**
     * The supplied scope is passed through to the presenter, while the launch itself stays in
     * viewModelScope.
     */
    fun retryPeriodicCheckVerifyCode(
        code: String,
        coroutineScope: CoroutineScope
    ) {
        viewModelScope.launch {
            presenter.verifyCode2(code, coroutineScope)
        }

    }
}
