/*
 * Holds two composable lambdas: lambda1 draws LoginBySmsScreen with a fixed phoneNumber string and
 * callbacks that do nothing, so edits never change the shown number, and lambda2 puts lambda1 on a
 * theme-colored Surface.
 */
package com.melvonex.android.tv.features.login.directlogin.uicompose.screen

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.tv.material3.MaterialTheme

internal object ComposableSingletonsLoginBySmsScreen {
    val lambda1: @Composable (() -> Unit) = @Composable {
        LoginBySmsScreen(
            phoneNumber = "09000000000",
            onPhoneNumberChanged = { },
            onSendSmsClicked = { }
        )
    }

    val lambda2: @Composable (() -> Unit) = @Composable {
        Surface(color = MaterialTheme.colorScheme.surface) {
            lambda1.invoke()
        }
    }
}
