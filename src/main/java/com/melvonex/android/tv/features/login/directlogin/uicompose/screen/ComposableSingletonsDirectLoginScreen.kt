/*
 * Builds five fixed composable lambdas, each showing DirectLoginScreen with a default
 * DirectLoginContract.State and callbacks that ignore their input, so typing or clicking changes
 * nothing on screen. lambda2 and lambda4 put lambda1 and lambda3 on a Surface, and lambda5 uses a
 * plain Box instead.
 */
package com.melvonex.android.tv.features.login.directlogin.uicompose.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.tv.material3.MaterialTheme
import com.melvonex.android.tv.features.login.directlogin.DirectLoginContract
import com.melvonex.android.tv.features.login.directlogin.util.ktx.backgroundColor

internal object ComposableSingletonsDirectLoginScreen {
    val lambda1: @Composable (() -> Unit) = @Composable {
        DirectLoginScreen(
            state = DirectLoginContract.State(),
            onPhoneNumberChanged = { },
            onSendSmsClicked = { },
            onTryAgainClick = { }
        )
    }

    /**
     * The Surface is the androidx.compose.material3 one, but its color comes from the TV
     * MaterialTheme's color scheme in scope.
     */
    val lambda2: @Composable (() -> Unit) = @Composable {
        Surface(color = MaterialTheme.colorScheme.surface) {
            lambda1.invoke()
        }
    }

    val lambda3: @Composable (() -> Unit) = @Composable {
        DirectLoginScreen(
            state = DirectLoginContract.State(),
            onPhoneNumberChanged = { },
            onSendSmsClicked = { },
            onTryAgainClick = { }
        )
    }

    val lambda4: @Composable (() -> Unit) = @Composable {
        Surface(color = MaterialTheme.colorScheme.surface) {
            lambda3.invoke()
        }
    }

    /**
     * The background comes from backgroundColor() on a Box modifier, so no theme surface color
     * applies here.
     */
    val lambda5: @Composable (() -> Unit) = @Composable {
        Box(Modifier.background(backgroundColor())) {
            DirectLoginScreen(
                state = DirectLoginContract.State(),
                onPhoneNumberChanged = { },
                onSendSmsClicked = { },
                onTryAgainClick = { }
            )
        }
    }
}
