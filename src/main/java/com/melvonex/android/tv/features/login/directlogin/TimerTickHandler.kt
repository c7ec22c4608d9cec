/*
 * Sends each seconds value to onTick on the timer use case with the stored scope, fetching the use
 * case from the presenter on every call.
 */
package com.melvonex.android.tv.features.login.directlogin

import kotlinx.coroutines.CoroutineScope

internal class TimerTickHandler (
    private val presenter: DirectLoginPresenterDefault,
    private val scope: CoroutineScope,
) {

    internal suspend fun handle(seconds: Int) {
        getTimerUseCase(presenter).onTick(seconds, scope)
    }
}
