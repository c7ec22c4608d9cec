package com.melvonex.android.tv.features.login.directlogin.util.ktx

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.tv.material3.MaterialTheme

/**
 * The plain page colour of the login screens: the theme background.
 */
@Composable
@ReadOnlyComposable
fun backgroundColor(): Color = MaterialTheme.colorScheme.background

/**
 * The page backdrop of the login screens: the theme background at the top, fading into the
 * surface colour at the bottom.
 */
@Composable
@ReadOnlyComposable
fun backgroundBrush(): Brush = Brush.verticalGradient(
    listOf(
        MaterialTheme.colorScheme.background,
        MaterialTheme.colorScheme.surface,
    ),
)
