package com.melvonex.android.tv.features.login.directlogin.uicompose.screen

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.tv.material3.MaterialTheme
import com.melvonex.android.tv.features.login.directlogin.DirectLoginContract
import com.melvonex.android.tv.features.login.directlogin.util.TimerState

internal object ComposableSingletonsWaitForVerificationScreen {
    val lambda1: @Composable (() -> Unit) = @Composable {
        // Only phoneNumber is set, so timerState keeps the State default.
        waitForVerificationScreen(
            state = DirectLoginContract.State(phoneNumber = "09000000001"),
            onResendClick = { },
            onBackClick = { }
        )
    }

    val lambda2: @Composable (() -> Unit) = @Composable {
        Surface(color = MaterialTheme.colorScheme.surface) {
            lambda1.invoke()
        }
    }

    val lambda3: @Composable (() -> Unit) = @Composable {
        waitForVerificationScreen(
            state = DirectLoginContract.State(
                phoneNumber = "09000000001",
                timerState = TimerState(remainingSeconds = 10)
            ),
            onResendClick = { },
            onBackClick = { }
        )
    }

    val lambda4: @Composable (() -> Unit) = @Composable {
        // Shows lambda3 on the theme's surface colour.
        Surface(color = MaterialTheme.colorScheme.surface) {
            lambda3.invoke()
        }
    }
}
