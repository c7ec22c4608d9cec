/*
 * Picks a Material 3 colour scheme and applies it to the content together with shapes and
 * typography. Wallpaper-based dynamic colours are used only when dynamicColor is true and the
 * device runs Android 12 or later. Otherwise the static dark or light scheme is chosen by
 * useDarkColors, which defaults to the system setting.
 */
package com.melvonex.commonuicompose.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

@Composable
fun FilimoTheme(
    useDarkColors: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit
) {

    val colors = when {
        // On older devices a true dynamicColor falls through to the static schemes without any
        // warning.
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            // The context is read only in this branch because the dynamic schemes take it as
            // input.
            val context = LocalContext.current
            if (useDarkColors) {
                dynamicDarkColorScheme(context)
            } else {
                dynamicLightColorScheme(context)
            }
        }
        useDarkColors -> darkColorScheme
        else -> lightColorScheme
    }

    val shapes = shapes()
    val typography = typography()

    MaterialTheme(
        colorScheme = colors,
        typography = typography,
        shapes = shapes,
        content = content
    )

}
