/*
 * Defines the brand colours and the light and dark Material 3 schemes built from them; any colour
 * role not passed keeps the library default.
 */
package com.melvonex.commonuicompose.theme

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

val primaryLight = Color(0xFFFFBE00)
val onPrimaryLight = Color(0xFF000000)

val primaryDark = Color(0xFFE7AC00)
val onPrimaryDark = Color(0xFFE5E5E6)

val white = Color(0xFFFFFFFF)

val darkGray = Color(0xFF262626)

/**
 * Only the primary pair and surface are set here, so the background stays the library's light
 * default.
 */
val lightColorScheme = lightColorScheme(
    primary = primaryLight,
    onPrimary = onPrimaryLight,
    surface = white
)
/**
 * Background and surface share one gray here, and text on surfaces uses the same light tone as
 * text on primary.
 */
val darkColorScheme = darkColorScheme(
    primary = primaryDark,
    onPrimary = onPrimaryDark,
    background = darkGray,
    surface = darkGray,
    onSurface = onPrimaryDark

)
