/*
 * Keeps one composable lambda that draws SliderActionButton with fixed button data, callbacks that
 * do nothing, and shouldGainFocus set to true, so the button asks for focus when drawn.
 */
package com.melvonex.android.tv.features.vitrine.view.uicompose.components.button

import androidx.compose.runtime.Composable
import com.melvonex.android.tv.features.vitrine.domain.compose.UiButton
import com.melvonex.android.tv.features.vitrine.domain.compose.UiClickAction

object ComposableSingletonsSliderActionButtonKt {
    // Sample slider action button with placeholder content and no-op callbacks
    @JvmField
    val `lambda-1`: @Composable () -> Unit = {
        SliderActionButton(
            button = UiButton(
                text = "تماشا کنید",
                color = "",
                action = UiClickAction.Unknown,
                iconUrl = "url"
            ),
            onActionClick = {},
            moveToRightSlider = {},
            moveToLeftSlider = {},
            onFocusStateChanged = {},
            shouldGainFocus = true
        )
    }
}
