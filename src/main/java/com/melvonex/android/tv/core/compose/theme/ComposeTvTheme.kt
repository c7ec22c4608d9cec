package com.melvonex.android.tv.core.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.tv.material3.ExperimentalTvMaterial3Api
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.darkColorScheme
import com.melvonex.commonuicompose.theme.shapes
import com.melvonex.commonuicompose.theme.typography

/**
 * The dark colours of the TV screens: the brand yellow on near-black surfaces.
 */
@OptIn(ExperimentalTvMaterial3Api::class)
val TvDarkColorScheme = darkColorScheme(
    primary = Color(0xFFFFBE00),
    onPrimary = Color(0xFF000000),
    secondary = Color(0xFFE7AC00),
    onSecondary = Color(0xFF000000),
    background = Color(0xFF121214),
    onBackground = Color(0xFFE5E5E6),
    surface = Color(0xFF262626),
    onSurface = Color(0xFFE5E5E6),
    surfaceVariant = Color(0xFF2A2A2E),
    onSurfaceVariant = Color(0xFFB3B3B8),
    border = Color(0xFF6E6E73),
)

/**
 * The theme of the Compose screens on TV: dark colours, the app's font and rounded shapes.
 */
@OptIn(ExperimentalTvMaterial3Api::class)
@Composable
fun ComposeTvTheme(
    content: @Composable () -> Unit,
) {
    MaterialTheme(
        colorScheme = TvDarkColorScheme,
        shapes = shapes(),
        typography = typography(),
        content = content,
    )
}
