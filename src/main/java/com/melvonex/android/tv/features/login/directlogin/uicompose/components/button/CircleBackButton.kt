/*
 * Draws a circular, icon-only back button whose single isBlack flag decides how the theme's
 * primary and onPrimary colours are split between the container and the arrow, so the arrow always
 * uses the colour the container does not.
 */
package com.melvonex.android.tv.features.login.directlogin.uicompose.components.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import com.melvonex.android.tv.R

/**
 * The size parameter sizes only the button; the arrow keeps its own resource size, so a larger
 * size adds space around the arrow rather than scaling it.
 */
@Composable
fun CircleBackButton(
	modifier: Modifier = Modifier,
	size: Dp = dimensionResource(R.dimen.size_circle_button),
	isBlack: Boolean = false,
	onButtonClick: () -> Unit,
) {
	Button(
		onClick = onButtonClick,
		modifier = modifier
			.size(size),
		shape = ButtonDefaults.shape(
			shape = CircleShape,
		),
		// Container and icon colours swap depending on isBlack
		colors = ButtonDefaults.colors(
			containerColor = if (isBlack) {
				MaterialTheme.colorScheme.onPrimary
			} else {
				MaterialTheme.colorScheme.primary
			},
		),
		contentPadding = PaddingValues(0.dp),

		) {
		Icon(
			imageVector = Icons.Default.KeyboardArrowLeft,
			modifier = Modifier.size(dimensionResource(R.dimen.size_navigation_button)),
			contentDescription = "back button",
			tint = if (isBlack) {
				// Mirrors the container choice: with isBlack true the arrow is primary on an
				// onPrimary container, otherwise onPrimary on primary.
				MaterialTheme.colorScheme.primary
			} else {
				MaterialTheme.colorScheme.onPrimary
			},
		)
	}
}
