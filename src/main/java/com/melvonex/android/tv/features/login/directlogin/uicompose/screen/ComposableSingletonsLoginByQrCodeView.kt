/*
 * Defines six composable lambdas in three identical pairs. Each odd-numbered one draws
 * LoginByQrCodeView with a default DirectLoginContract.State and an onTryAgainClick that does
 * nothing. Each even-numbered one wraps the lambda before it in a Surface colored from the TV
 * MaterialTheme. All three pairs render the same thing, because none of them passes a different
 * state.
 */
package com.melvonex.android.tv.features.login.directlogin.uicompose.screen

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.tv.material3.MaterialTheme
import com.melvonex.android.tv.features.login.directlogin.DirectLoginContract

internal object ComposableSingletonsLoginByQrCodeView {
    val lambda1: @Composable (() -> Unit) = @Composable {
        LoginByQrCodeView(
            state = DirectLoginContract.State(),
            onTryAgainClick = { }
        )
    }

    /**
     * Calls lambda1 through invoke() only when this lambda is composed, so it shows whatever
     * lambda1 holds at that time.
     */
    val lambda2: @Composable (() -> Unit) = @Composable {
        Surface(color = MaterialTheme.colorScheme.surface) {
            lambda1.invoke()
        }
    }

    val lambda3: @Composable (() -> Unit) = @Composable {
        LoginByQrCodeView(
            state = DirectLoginContract.State(),
            onTryAgainClick = { }
        )
    }

    val lambda4: @Composable (() -> Unit) = @Composable {
        Surface(color = MaterialTheme.colorScheme.surface) {
            lambda3.invoke()
        }
    }

    val lambda5: @Composable (() -> Unit) = @Composable {
        LoginByQrCodeView(
            state = DirectLoginContract.State(),
            onTryAgainClick = { }
        )
    }

    val lambda6: @Composable (() -> Unit) = @Composable {
        Surface(color = MaterialTheme.colorScheme.surface) {
            lambda5.invoke()
        }
    }
}
