package com.melvonex.android.tv.features.login.directlogin.uicompose.components.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * [PrimaryButton] under the names the login screens use: [isLoading] swaps the label for a
 * progress indicator and disables the button, like a disabled [enabled] does.
 */
@Composable
fun primaryButton(
    text: String,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    PrimaryButton(
        text = text,
        modifier = modifier,
        showProgressIndicator = isLoading,
        enabled = enabled && !isLoading,
        onClick = onClick,
    )
}
