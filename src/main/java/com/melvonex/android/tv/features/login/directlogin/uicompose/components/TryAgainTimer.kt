/*
 * Shows a resend countdown that changes to a resend button when the countdown ends. While `time`
 * is nonzero, the composable shows it as text via `formatSeconds`. At exactly zero it shows a
 * `primaryButton` in its place. Both states sit in the same minimum-height `Box`, so the layout
 * does not jump when they swap.
 */
package com.melvonex.android.tv.features.login.directlogin.uicompose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.melvonex.android.tv.R
import com.melvonex.android.tv.features.login.directlogin.uicompose.components.button.primaryButton
import com.melvonex.android.tv.features.login.directlogin.util.formatSeconds

@Composable
fun TryAgainTimer(
    time: Long,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    buttonWidth: Dp = dimensionResource(id = R.dimen.size_small_button_width),
    onTryAgainClicked: () -> Unit,
) {
    // The minimum height keeps the slot the same size whether it holds the shorter text or the
    // button.
    Box(
        modifier = modifier.defaultMinSize(
            minHeight = dimensionResource(id = R.dimen.spacing_all_50dp),
        ),
    ) {
        // Any nonzero value, negative included, shows the text, and only exactly 0L shows the
        // button.
        if (time != 0L) {
            Text(
                text = time.formatSeconds(),
                modifier = Modifier.align(Alignment.Center),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.headlineSmall,
            )
        } else {
            // The caller's `isLoading` is passed through, so the button can show progress while a
            // resend request is in flight.
            primaryButton(
                text = stringResource(id = R.string.resend),
                modifier = Modifier.width(width = buttonWidth),
                isLoading = isLoading,
                onClick = onTryAgainClicked,
            )
        }
    }
}
