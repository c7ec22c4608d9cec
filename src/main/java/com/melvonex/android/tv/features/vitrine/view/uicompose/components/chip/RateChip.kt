/*
 * Draws a rating chip that the user cannot interact with. It is a disabled tv-material AssistChip
 * with a red recommend icon and a percentage label built from a string resource. The preview
 * renders it inside the app theme with sample input.
 */
package com.melvonex.android.tv.features.vitrine.view.uicompose.components.chip

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.tv.material3.AssistChip
import androidx.tv.material3.AssistChipDefaults
import androidx.tv.material3.Border
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text

import com.melvonex.android.tv.R
import com.melvonex.android.tv.core.compose.theme.ComposeTvTheme

/**
 * Because enabled is false, the chip draws with its disabled colors, so the background is set
 * through disabledContainerColor. The caller's shape passes through AssistChipDefaults.shape, and
 * the border is removed with Border.None.
 */
@Composable
fun RateChip(percentage: String, modifier: Modifier = Modifier, shape: RoundedCornerShape = CircleShape) {
	// Display-only chip: neither focusable nor clickable.
	AssistChip(
		onClick = {},
		modifier = modifier
			.focusable(false)
			.clickable(
				enabled = false,
			) {},
		enabled = false,
		leadingIcon = {
			Icon(
				painter = painterResource(R.drawable.ic_recommend),
				null,
				tint = Color.Red,
				modifier = Modifier.size(16.dp),
			)
		},
		shape = AssistChipDefaults.shape(shape = shape),
		colors = AssistChipDefaults.colors(
			disabledContainerColor = Color(0xFF16291E),
		),
		border = AssistChipDefaults.border(border = Border.None),
	) {
		// percentage goes in unchanged as the format argument of R.string.percentage, with no
		// parsing or range check. For example, the preview passes "46".
		Text(
			stringResource(R.string.percentage, percentage),
			style = MaterialTheme.typography.bodyLarge,
			color = Color(0xFF22BC67),
		)
	}
}

@Preview
@Composable
fun LikeChipPreview() = ComposeTvTheme {
	RateChip(
		percentage = "46",
		modifier = Modifier
			.padding(10.dp),
	)
}
