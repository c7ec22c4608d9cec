/*
 * Provides two pairs of composable lambdas for WaitForVerificationScreen, each with a fixed
 * phoneNumber and callbacks that do nothing. lambda2 and lambda4 put lambda1 and lambda3 on a
 * Surface colored from the TV MaterialTheme.
 */
package com.melvonex.android.tv.features.login.directlogin.uicompose.screen

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.tv.material3.MaterialTheme
import com.melvonex.android.tv.features.login.directlogin.DirectLoginContract
import com.melvonex.android.tv.features.login.directlogin.util.TimerState

internal object ComposableSingletonsWaitForVerificationScreen {
    val lambda1: @Composable (() -> Unit) = @Composable {
        WaitForVerificationScreen(
            state = DirectLoginContract.State(phoneNumber = "09000000001"),
            onSmsResendClicked = { },
            onEditPhoneNumberClick = { }
        )
    }

    val lambda2: @Composable (() -> Unit) = @Composable {
        Surface(color = MaterialTheme.colorScheme.surface) {
            lambda1.invoke()
        }
    }

    /**
     * Unlike lambda1, this passes a TimerState with secondsRemaining = 10, so the screen gets a
     * resend timer with 10 seconds left instead of whatever State uses by default.
     */
    val lambda3: @Composable (() -> Unit) = @Composable {
        WaitForVerificationScreen(
            state = DirectLoginContract.State(
                phoneNumber = "09000000001",
                resendSmsTimerState = TimerState(secondsRemaining = 10)
            ),
            onSmsResendClicked = { },
            onEditPhoneNumberClick = { }
        )
    }

    val lambda4: @Composable (() -> Unit) = @Composable {
        Surface(color = MaterialTheme.colorScheme.surface) {
            lambda3.invoke()
        }
    }
}
