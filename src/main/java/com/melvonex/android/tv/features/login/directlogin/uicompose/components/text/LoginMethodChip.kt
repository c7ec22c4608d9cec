/*
 * Shows a login method name as a non-interactive, borderless pill-shaped chip. The chip is a
 * Material 3 chip, while its colors and text style come from the TV MaterialTheme.
 */
package com.melvonex.android.tv.features.login.directlogin.uicompose.components.text

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.AssistChip
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text

/**
 * Callers may pass a RoundedCornerShape to replace the default CircleShape, which gives fully
 * rounded ends.
 */
@Composable
fun LoginMethodChip(
    title: String,
    modifier: Modifier = Modifier,
    shape: RoundedCornerShape = CircleShape,
) {
    // The chip is always disabled, so only the disabled colors are customized
    val chipColors = AssistChipDefaults.assistChipColors(
        disabledContainerColor = MaterialTheme.colorScheme.surface,
        disabledLabelColor = MaterialTheme.colorScheme.onSurface,
    )

    // onClick is an empty lambda because the chip is disabled. border null removes the default
    // outline.
    AssistChip(
        onClick = {},
        label = { Text(text = title, style = MaterialTheme.typography.bodyMedium) },
        modifier = modifier,
        enabled = false,
        shape = shape,
        colors = chipColors,
        border = null,
    )
}
