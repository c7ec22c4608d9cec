/*
 * Acts as a factory function that returns a new TimerUseCase on every call.
 */
package com.melvonex.android.tv.features.login.directlogin

import com.melvonex.android.tv.features.login.directlogin.util.TimerUseCase

internal object ResendSmsTimerProvider: () -> TimerUseCase {
    override fun invoke(): TimerUseCase = TimerUseCase()
}
