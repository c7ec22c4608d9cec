// Stand-in for androidx.tv:tv-material3 (not served by the registry): the TV MaterialTheme,
// its typography/shapes (the served material3 types) and the content colour/text style locals.
package androidx.tv.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** TV typography: the same fifteen styles (displayLarge .. labelSmall) as material3's. */
typealias Typography = androidx.compose.material3.Typography

/** TV shapes: extraSmall, small, medium, large, extraLarge, as in material3. */
typealias Shapes = androidx.compose.material3.Shapes

/** The colour that text and icons take when they set none; Surfaces and Buttons provide it. */
val LocalContentColor = compositionLocalOf { Color.Black }

/** The text style that [Text] merges its arguments into. */
val LocalTextStyle = compositionLocalOf(structuralEqualityPolicy()) { TextStyle.Default }

internal val LocalTypography = staticCompositionLocalOf { Typography() }
internal val LocalShapes = staticCompositionLocalOf { Shapes() }

/** Provides [value] as the text style merged into the current one. */
@Composable
fun ProvideTextStyle(value: TextStyle, content: @Composable () -> Unit) {
    val mergedStyle = LocalTextStyle.current.merge(value)
    CompositionLocalProvider(LocalTextStyle provides mergedStyle, content = content)
}

/**
 * Applies a TV theme to [content]. The same values are handed to the material3 theme as well,
 * so material3 widgets used inside (progress indicators, Scaffold, Surface) follow it.
 */
@Composable
fun MaterialTheme(
    colorScheme: ColorScheme = MaterialTheme.colorScheme,
    shapes: Shapes = MaterialTheme.shapes,
    typography: Typography = MaterialTheme.typography,
    content: @Composable () -> Unit,
) {
    androidx.compose.material3.MaterialTheme(
        colorScheme = colorScheme.toMaterial3(),
        shapes = shapes,
        typography = typography,
    ) {
        CompositionLocalProvider(
            LocalColorScheme provides colorScheme,
            LocalShapes provides shapes,
            LocalTypography provides typography,
        ) {
            ProvideTextStyle(value = typography.bodyLarge, content = content)
        }
    }
}

/** Reads the values of the nearest [MaterialTheme]. */
object MaterialTheme {
    val colorScheme: ColorScheme
        @Composable @ReadOnlyComposable get() = LocalColorScheme.current

    val typography: Typography
        @Composable @ReadOnlyComposable get() = LocalTypography.current

    val shapes: Shapes
        @Composable @ReadOnlyComposable get() = LocalShapes.current
}
