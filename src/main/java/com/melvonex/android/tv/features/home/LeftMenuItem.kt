/*
 * Draws a navigation bar icon from a URL, switching to the focused icon URL when the item is
 * selected. The icon is tinted with the color that getMenuItemContentColor picks from the focus
 * and selection flags.
 */
package com.melvonex.android.tv.features.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.tv.material3.MaterialTheme
import com.melvonex.imageloading.compose.SabaAsyncImage

@Composable
internal fun MenuIcon(
    modifier: Modifier,
    isFocused: Boolean,
    menuItem: NavBarUiView,
    isSelected: Boolean = false,
    isDrawerOpened: Boolean
) {

    SabaAsyncImage(
        modifier = modifier,
        model = if (isSelected) menuItem.focusedIconUrl else menuItem.iconUrl,
        contentDescription = null,
        colorFilter = ColorFilter.tint(getMenuItemContentColor(isFocused, isSelected))
    )
}

@Composable
internal fun getMenuItemContentColor(
    isFocused: Boolean,
    isSelected: Boolean = false
): Color {
    // Focus takes priority over selection, so a focused and selected item gets onPrimary, and an
    // item that is neither gets onSurfaceVariant.
    val color = when {
        isFocused -> MaterialTheme.colorScheme.onPrimary
        isSelected -> MaterialTheme.colorScheme.onSurface
        else -> MaterialTheme.colorScheme.onSurfaceVariant
    }
    return color
}
