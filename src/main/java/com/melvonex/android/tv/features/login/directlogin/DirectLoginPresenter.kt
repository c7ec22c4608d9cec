/*
 * The presenter side of the direct login contract. It has suspend calls that request, verify and
 * resend codes, plus hooks that bind the view model and view lifecycle coroutine scopes.
 */
package com.melvonex.android.tv.features.login.directlogin

import kotlinx.coroutines.CoroutineScope

interface DirectLoginPresenter : DirectLoginContract {

    suspend fun requestCode(phoneNumber: String)

    suspend fun reset()

    suspend fun verifyCode2(code: String, coroutineScope: CoroutineScope)

    suspend fun resendCode()

    fun bindViewModelScope(viewModelScope: CoroutineScope)

    suspend fun onStart()

    fun bindViewLifecycleScope(viewLifeCycleScope: CoroutineScope)
}
