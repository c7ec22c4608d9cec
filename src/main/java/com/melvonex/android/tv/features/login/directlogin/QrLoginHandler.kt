/*
 * Suspend function object that passes each string and screen-type pair to the presenter's
 * runHandleLoginWithQrCode, together with the scope supplied at construction, so the call can be
 * handed around as a plain function value.
 */
package com.melvonex.android.tv.features.login.directlogin

import kotlinx.coroutines.CoroutineScope
import kotlin.Pair
import com.melvonex.android.tv.features.login.directlogin.DirectLoginContract.DirectLoginScreenType

internal class QrLoginHandler (
    private val presenter: DirectLoginPresenterDefault,
    private val scope: CoroutineScope,
) : suspend (Pair<String, DirectLoginScreenType>) -> Unit {

    override suspend operator fun invoke(result: Pair<String, DirectLoginScreenType>) {
        presenter.runHandleLoginWithQrCode(result, scope)
    }
}
