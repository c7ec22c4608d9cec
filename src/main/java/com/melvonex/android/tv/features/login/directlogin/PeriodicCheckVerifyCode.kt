/*
 * Holds one code and scope, so that invoking the object reruns the presenter's runVerifyCode check
 * and returns its Boolean result.
 */
package com.melvonex.android.tv.features.login.directlogin

import kotlinx.coroutines.CoroutineScope

internal class PeriodicCheckVerifyCode(
    private val presenter: DirectLoginPresenterDefault,
    private val code: String,
    private val scope: CoroutineScope,
) {
    suspend operator fun invoke():
            Boolean {
        return presenter.runVerifyCode(code, scope)
    }
}
