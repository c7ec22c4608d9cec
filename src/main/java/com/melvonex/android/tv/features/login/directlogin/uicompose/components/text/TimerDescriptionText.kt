/*
 * Shows a timer caption in the primary color and large label style: the resend-code string once
 * the timer has finished, otherwise the remaining-time string.
 */
package com.melvonex.android.tv.features.login.directlogin.uicompose.components.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.melvonex.android.tv.R

@Composable
fun TimerDescriptionText(
    isTimerFinished: Boolean,
    modifier: Modifier = Modifier,
) {
    Text(
        text = stringResource(id = if (isTimerFinished) R.string.resend_code else R.string.remaining_time),
        modifier = modifier,
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.labelLarge
    )
}
