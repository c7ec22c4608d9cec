/*
 * Collects the screen-type state flow and hands every value to the presenter through
 * UpdateScreenTypeCollector. A StateFlow never completes, so observe suspends until its coroutine
 * is cancelled.
 */
package com.melvonex.android.tv.features.login.directlogin

import kotlinx.coroutines.flow.StateFlow
import com.melvonex.android.tv.features.login.directlogin.DirectLoginContract.DirectLoginScreenType

internal class ScreenTypeObserver (
    private val screenTypeFlow: StateFlow<DirectLoginScreenType>,
    private val presenter: DirectLoginPresenterDefault,
) {
    internal suspend fun observe() {
        screenTypeFlow.collect(UpdateScreenTypeCollector(presenter))
    }
}
