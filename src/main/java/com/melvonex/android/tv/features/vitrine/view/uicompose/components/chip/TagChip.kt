/*
 * Draws a text label as a tv-material SuggestionChip with surface and onSurface colors and a 1.dp
 * outline in the theme's border color. Unlike RateChip it stays enabled, so it uses its normal
 * colors rather than disabled ones, but its onClick does nothing. A preview shows it in the app
 * theme with a sample label.
 */
package com.melvonex.android.tv.features.vitrine.view.uicompose.components.chip

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.tv.material3.AssistChipDefaults
import androidx.tv.material3.Border
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.SuggestionChip
import androidx.tv.material3.SuggestionChipDefaults
import androidx.tv.material3.Text

import com.melvonex.android.tv.core.compose.theme.ComposeTvTheme

@Composable
fun TagChip(label: String, modifier: Modifier = Modifier, shape: RoundedCornerShape = CircleShape) {
	// The same shape goes to both the chip and the Border, so the outline follows the chip's
	// corners. padding(0.dp) adds no space around it.
	SuggestionChip(
		onClick = {},
		modifier = modifier.padding(0.dp),
		enabled = true,
		shape = AssistChipDefaults.shape(shape = shape),
		colors = SuggestionChipDefaults.colors(
			containerColor = MaterialTheme.colorScheme.surface,
			contentColor = MaterialTheme.colorScheme.onSurface,
		),
		border = SuggestionChipDefaults.border(
			Border(
				border = BorderStroke(
					width = 1.dp,
					color = MaterialTheme.colorScheme.border,
				),
				shape = shape
			),
		),
	) {
		Text(
			text = label,
			style = MaterialTheme.typography.labelLarge,
		)
	}
}

@Preview
@Composable
fun TagChipPreview() = ComposeTvTheme {
		TagChip("30 تومان")
}
