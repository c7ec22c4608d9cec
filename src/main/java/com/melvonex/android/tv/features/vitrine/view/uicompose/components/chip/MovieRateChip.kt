/*
 * Shows a rating value as a read-only assist chip with a star icon before the text, using fixed
 * colors instead of theme colors. The chip is disabled so it does not respond to clicks, which is
 * why its container color is set through the disabled slot.
 */
package com.melvonex.android.tv.features.vitrine.view.uicompose.components.chip

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.melvonex.android.tv.R
import com.melvonex.android.tv.core.compose.theme.ComposeTvTheme

@Composable
fun MovieRateChip(
    percentage: String,
    modifier: Modifier = Modifier,
    shape: RoundedCornerShape = CircleShape,
) {
    // Only the disabled container color is overridden, because the chip below is always disabled
    // and so draws with its disabled colors.
    val colors = AssistChipDefaults.assistChipColors(
        disabledContainerColor = Color(0xFF16291E),
    )
    // Material3 AssistChip with an empty click handler and enabled set to false. Setting border to
    // null removes the default outline, so only the filled container shows.
    androidx.compose.material3.AssistChip(
        onClick = { }, label = {
            Text(
                text = percentage,
                color = Color(0xFF22BC67),
                style = MaterialTheme.typography.labelLarge
            )
        },
        modifier = modifier,
        leadingIcon = {
            Icon(
                modifier = Modifier.size(20.dp),
                imageVector = Icons.Filled.Star,
                contentDescription = stringResource(R.string.cd_rating_star_32),
                tint = Color(0xFFFDD657)
            )
        }, shape = shape,
        colors = colors, enabled = false,
        border = null,
    )
}

@Preview
@Composable
private fun MovieRateChipPreview() {
    ComposeTvTheme {
        MovieRateChip("85%")
    }
}
