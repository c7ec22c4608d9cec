/*
 * Draws the dot from an empty Box whose modifiers alone give its size, spacing and colour; the
 * caller's modifier wraps the padding and dot.
 */
package com.melvonex.android.tv.features.vitrine.view.uicompose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme

/**
 * A small round dot that separates metadata items in a row, with [padding] on both sides.
 */
@Composable
fun DotDivider(
    modifier: Modifier = Modifier,
    width: Dp = 3.dp,
    padding: Dp = 6.dp,
    color: Color = MaterialTheme.colorScheme.onSurfaceVariant,
) {
    // Order matters: padding comes before size, so with the defaults the box is 15.dp wide (6 + 3
    // + 6) and 3.dp high, while the background comes after size and paints only the inner 3.dp
    // circle.
    Box(
        modifier = modifier
            .padding(horizontal = padding)
            .size(width)
            .background(color = color, shape = CircleShape),
    )
}
