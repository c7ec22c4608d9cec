/*
 * Shows a page heading in the theme's medium headline style and on-surface color, passing the
 * caller's modifier straight to the text.
 */
package com.melvonex.android.tv.features.login.directlogin.uicompose.components.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text

@Composable
fun PageTitleText(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.headlineMedium
    )
}
