// Stand-in for androidx.tv:tv-material3 (not served by the registry): the TV colour scheme,
// its dark/light builders and contentColorFor, mapped onto the served Compose material3 scheme.
package androidx.tv.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse

/** The colour roles of the TV theme (the material3 roles plus border, borderVariant and scrim). */
@Immutable
class ColorScheme(
    val primary: Color,
    val onPrimary: Color,
    val primaryContainer: Color,
    val onPrimaryContainer: Color,
    val inversePrimary: Color,
    val secondary: Color,
    val onSecondary: Color,
    val secondaryContainer: Color,
    val onSecondaryContainer: Color,
    val tertiary: Color,
    val onTertiary: Color,
    val tertiaryContainer: Color,
    val onTertiaryContainer: Color,
    val background: Color,
    val onBackground: Color,
    val surface: Color,
    val onSurface: Color,
    val surfaceVariant: Color,
    val onSurfaceVariant: Color,
    val surfaceTint: Color,
    val inverseSurface: Color,
    val inverseOnSurface: Color,
    val error: Color,
    val onError: Color,
    val errorContainer: Color,
    val onErrorContainer: Color,
    val border: Color,
    val borderVariant: Color,
    val scrim: Color,
) {
    fun copy(
        primary: Color = this.primary,
        onPrimary: Color = this.onPrimary,
        primaryContainer: Color = this.primaryContainer,
        onPrimaryContainer: Color = this.onPrimaryContainer,
        inversePrimary: Color = this.inversePrimary,
        secondary: Color = this.secondary,
        onSecondary: Color = this.onSecondary,
        secondaryContainer: Color = this.secondaryContainer,
        onSecondaryContainer: Color = this.onSecondaryContainer,
        tertiary: Color = this.tertiary,
        onTertiary: Color = this.onTertiary,
        tertiaryContainer: Color = this.tertiaryContainer,
        onTertiaryContainer: Color = this.onTertiaryContainer,
        background: Color = this.background,
        onBackground: Color = this.onBackground,
        surface: Color = this.surface,
        onSurface: Color = this.onSurface,
        surfaceVariant: Color = this.surfaceVariant,
        onSurfaceVariant: Color = this.onSurfaceVariant,
        surfaceTint: Color = this.surfaceTint,
        inverseSurface: Color = this.inverseSurface,
        inverseOnSurface: Color = this.inverseOnSurface,
        error: Color = this.error,
        onError: Color = this.onError,
        errorContainer: Color = this.errorContainer,
        onErrorContainer: Color = this.onErrorContainer,
        border: Color = this.border,
        borderVariant: Color = this.borderVariant,
        scrim: Color = this.scrim,
    ): ColorScheme = ColorScheme(
        primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary,
        secondary, onSecondary, secondaryContainer, onSecondaryContainer,
        tertiary, onTertiary, tertiaryContainer, onTertiaryContainer,
        background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant,
        surfaceTint, inverseSurface, inverseOnSurface,
        error, onError, errorContainer, onErrorContainer,
        border, borderVariant, scrim,
    )

    /** The content colour that goes with [backgroundColor], or Unspecified for a colour not in the scheme. */
    fun contentColorFor(backgroundColor: Color): Color = when (backgroundColor) {
        // tv-material3 declares this lookup as an extension function on ColorScheme; this stub
        // makes it a member, so callers write the same call either way.
        primary -> onPrimary
        secondary -> onSecondary
        tertiary -> onTertiary
        background -> onBackground
        error -> onError
        surface -> onSurface
        surfaceVariant -> onSurfaceVariant
        primaryContainer -> onPrimaryContainer
        secondaryContainer -> onSecondaryContainer
        tertiaryContainer -> onTertiaryContainer
        errorContainer -> onErrorContainer
        inverseSurface -> inverseOnSurface
        else -> Color.Unspecified
    }

    /** The same roles as a Compose material3 scheme, so material3 widgets inside a TV theme match it. */
    internal fun toMaterial3(): androidx.compose.material3.ColorScheme =
        androidx.compose.material3.darkColorScheme(
            primary = primary,
            onPrimary = onPrimary,
            primaryContainer = primaryContainer,
            onPrimaryContainer = onPrimaryContainer,
            inversePrimary = inversePrimary,
            secondary = secondary,
            onSecondary = onSecondary,
            secondaryContainer = secondaryContainer,
            onSecondaryContainer = onSecondaryContainer,
            tertiary = tertiary,
            onTertiary = onTertiary,
            tertiaryContainer = tertiaryContainer,
            onTertiaryContainer = onTertiaryContainer,
            background = background,
            onBackground = onBackground,
            surface = surface,
            onSurface = onSurface,
            surfaceVariant = surfaceVariant,
            onSurfaceVariant = onSurfaceVariant,
            surfaceTint = surfaceTint,
            inverseSurface = inverseSurface,
            inverseOnSurface = inverseOnSurface,
            error = error,
            onError = onError,
            errorContainer = errorContainer,
            onErrorContainer = onErrorContainer,
            outline = border,
            outlineVariant = borderVariant,
            scrim = scrim,
        )
}

/** A dark scheme (the usual one on a TV); every role can be overridden. */
fun darkColorScheme(
    primary: Color = Color(0xFFA8C8FF),
    onPrimary: Color = Color(0xFF05305F),
    primaryContainer: Color = Color(0xFF264777),
    onPrimaryContainer: Color = Color(0xFFD6E3FF),
    inversePrimary: Color = Color(0xFF405F90),
    secondary: Color = Color(0xFFBDC7DC),
    onSecondary: Color = Color(0xFF273141),
    secondaryContainer: Color = Color(0xFF3D4758),
    onSecondaryContainer: Color = Color(0xFFD9E3F8),
    tertiary: Color = Color(0xFFDCBCE1),
    onTertiary: Color = Color(0xFF3E2845),
    tertiaryContainer: Color = Color(0xFF563E5C),
    onTertiaryContainer: Color = Color(0xFFF9D8FE),
    background: Color = Color(0xFF1A1C1E),
    onBackground: Color = Color(0xFFE3E2E6),
    surface: Color = Color(0xFF1A1C1E),
    onSurface: Color = Color(0xFFE3E2E6),
    surfaceVariant: Color = Color(0xFF43474E),
    onSurfaceVariant: Color = Color(0xFFC4C6CF),
    surfaceTint: Color = primary,
    inverseSurface: Color = Color(0xFFE3E2E6),
    inverseOnSurface: Color = Color(0xFF2F3033),
    error: Color = Color(0xFFFFB4AB),
    onError: Color = Color(0xFF690005),
    errorContainer: Color = Color(0xFF93000A),
    onErrorContainer: Color = Color(0xFFFFDAD6),
    border: Color = Color(0xFF8E9099),
    borderVariant: Color = Color(0xFF43474E),
    scrim: Color = Color(0xFF000000),
): ColorScheme = ColorScheme(
    primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary,
    secondary, onSecondary, secondaryContainer, onSecondaryContainer,
    tertiary, onTertiary, tertiaryContainer, onTertiaryContainer,
    background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant,
    surfaceTint, inverseSurface, inverseOnSurface,
    error, onError, errorContainer, onErrorContainer,
    border, borderVariant, scrim,
)

/** A light scheme; every role can be overridden. */
fun lightColorScheme(
    primary: Color = Color(0xFF405F90),
    onPrimary: Color = Color(0xFFFFFFFF),
    primaryContainer: Color = Color(0xFFD6E3FF),
    onPrimaryContainer: Color = Color(0xFF001B3E),
    inversePrimary: Color = Color(0xFFA8C8FF),
    secondary: Color = Color(0xFF555F71),
    onSecondary: Color = Color(0xFFFFFFFF),
    secondaryContainer: Color = Color(0xFFD9E3F8),
    onSecondaryContainer: Color = Color(0xFF121C2B),
    tertiary: Color = Color(0xFF6F5675),
    onTertiary: Color = Color(0xFFFFFFFF),
    tertiaryContainer: Color = Color(0xFFF9D8FE),
    onTertiaryContainer: Color = Color(0xFF28132F),
    background: Color = Color(0xFFFDFBFF),
    onBackground: Color = Color(0xFF1A1C1E),
    surface: Color = Color(0xFFFDFBFF),
    onSurface: Color = Color(0xFF1A1C1E),
    surfaceVariant: Color = Color(0xFFE0E2EC),
    onSurfaceVariant: Color = Color(0xFF43474E),
    surfaceTint: Color = primary,
    inverseSurface: Color = Color(0xFF2F3033),
    inverseOnSurface: Color = Color(0xFFF1F0F4),
    error: Color = Color(0xFFBA1A1A),
    onError: Color = Color(0xFFFFFFFF),
    errorContainer: Color = Color(0xFFFFDAD6),
    onErrorContainer: Color = Color(0xFF410002),
    border: Color = Color(0xFF74777F),
    borderVariant: Color = Color(0xFFC4C6CF),
    scrim: Color = Color(0xFF000000),
): ColorScheme = ColorScheme(
    primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary,
    secondary, onSecondary, secondaryContainer, onSecondaryContainer,
    tertiary, onTertiary, tertiaryContainer, onTertiaryContainer,
    background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant,
    surfaceTint, inverseSurface, inverseOnSurface,
    error, onError, errorContainer, onErrorContainer,
    border, borderVariant, scrim,
)

internal val LocalColorScheme = staticCompositionLocalOf { darkColorScheme() }

/**
 * The content colour for [backgroundColor] in the current scheme; a colour outside the scheme
 * gets the current LocalContentColor.
 */
@Composable
@ReadOnlyComposable
fun contentColorFor(backgroundColor: Color): Color =
    MaterialTheme.colorScheme.contentColorFor(backgroundColor).takeOrElse { LocalContentColor.current }
