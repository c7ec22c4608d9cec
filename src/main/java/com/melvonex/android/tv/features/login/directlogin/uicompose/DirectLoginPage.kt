/*
 * Renders the direct-login flow as a full-screen Scaffold with a brush background, cross-fading
 * between the phone-entry screen and the verification-wait screen based on state.screenType. Both
 * child screens report user actions as Event values through the one event callback. The page keeps
 * no state of its own, so a change only shows when the caller passes a new State.
 */
package com.melvonex.android.tv.features.login.directlogin.uicompose

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.contentColorFor
import com.melvonex.android.tv.features.login.directlogin.DirectLoginContract.DirectLoginScreenType
import com.melvonex.android.tv.features.login.directlogin.DirectLoginContract.Event
import com.melvonex.android.tv.features.login.directlogin.DirectLoginContract.State
import com.melvonex.android.tv.features.login.directlogin.uicompose.screen.DirectLoginScreen
import com.melvonex.android.tv.features.login.directlogin.uicompose.screen.WaitForVerificationScreen
import com.melvonex.android.tv.features.login.directlogin.util.ktx.backgroundBrush

@Composable
fun DirectLoginPage(
    state: State,
    modifier: Modifier = Modifier,
    event: (Event) -> Unit,
) {
    // containerColor is Unspecified so the Scaffold does not paint over the backgroundBrush set on
    // the modifier.
    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .background(backgroundBrush()),
        containerColor = Color.Unspecified,
        contentColor = contentColorFor(MaterialTheme.colorScheme.background),
        content = {
            Crossfade(targetState = state.screenType, modifier = Modifier.padding(it)) { screenType ->
                if (screenType == DirectLoginScreenType.MULTIPLE_LOGIN) {
                    // Crossfade is keyed only on screenType, so other State changes recompose the
                    // current screen in place without a fade.
                    DirectLoginScreen(
                        state = state,
                        onPhoneNumberChanged = { value ->
                            event(
                                Event.OnPhoneNumberChanged(
                                    value,
                                ),
                            )
                        },
                        onSendSmsClicked = { event(Event.OnSendSmsClicked(it)) },
                        onTryAgainClick = { event(Event.OnRetryClicked) },
                    )
                } else {
                    // Every screen type other than MULTIPLE_LOGIN lands here, so a newly added
                    // DirectLoginScreenType shows the verification screen unless this branch is
                    // extended.
                    WaitForVerificationScreen(
                        state = state,
                        onEditPhoneNumberClick = { event(Event.OnEditPhoneNumberClicked) },
                        onSmsResendClicked = { event(Event.OnSendResendClicked) },
                    )
                }
            }
        },
    )
}
