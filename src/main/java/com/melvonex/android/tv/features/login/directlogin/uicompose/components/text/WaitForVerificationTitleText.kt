/*
 * Shows a title read from a string resource in the TV theme's large title style and on-surface
 * color, placed by the caller's modifier.
 */
package com.melvonex.android.tv.features.login.directlogin.uicompose.components.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.melvonex.android.tv.R

@Composable
internal fun WaitForVerificationTitleText(modifier: Modifier = Modifier) {
    val title = stringResource(R.string.send_address_to_phone)
    Text(
        text = title,
        modifier = modifier,
        style = MaterialTheme.typography.titleLarge,
        color = MaterialTheme.colorScheme.onSurface,
    )
}
