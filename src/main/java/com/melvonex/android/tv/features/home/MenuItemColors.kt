package com.melvonex.android.tv.features.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Content colour of a menu entry that is focused (true) or not, for entries that are never shown
 * as selected (settings row, profile initial).
 */
@Composable
internal fun Boolean.getMenuItemContentColor(): Color = getMenuItemContentColor(isFocused = this)
