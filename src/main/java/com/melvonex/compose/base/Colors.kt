package com.melvonex.compose.base

import androidx.compose.ui.graphics.Color

/**
 * Converts a color string into a Compose [Color] using
 * [android.graphics.Color.parseColor].
 */
fun String.color(): Color {
	// Throws IllegalArgumentException when the string is not a recognized color.
	return Color(android.graphics.Color.parseColor(this))
}
