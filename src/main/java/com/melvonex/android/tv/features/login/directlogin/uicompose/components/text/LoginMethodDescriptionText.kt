/*
 * Renders a login method's description in the theme's onSurface color and bodyLarge style.
 */
package com.melvonex.android.tv.features.login.directlogin.uicompose.components.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text

@Composable
fun LoginMethodDescriptionText(
    text: String,
    modifier: Modifier = Modifier
) {
    // Callers set size and placement through the modifier.
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.bodyLarge
    )
}
