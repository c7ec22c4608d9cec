/*
 * Flow collector that forwards each screen type it receives to the presenter's runUpdateScreen;
 * ScreenTypeObserver attaches it to the screen-type state flow.
 */
package com.melvonex.android.tv.features.login.directlogin

import kotlinx.coroutines.flow.FlowCollector
import com.melvonex.android.tv.features.login.directlogin.DirectLoginContract.DirectLoginScreenType

internal class UpdateScreenTypeCollector (
    private val presenter: DirectLoginPresenterDefault,
) : FlowCollector<DirectLoginScreenType> {
    override suspend fun emit(value: DirectLoginScreenType) {
        presenter.runUpdateScreen(value)
    }
}
