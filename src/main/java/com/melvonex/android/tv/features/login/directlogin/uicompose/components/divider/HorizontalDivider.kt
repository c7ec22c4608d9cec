/*
 * Draws a horizontal line as an empty Spacer painted with a left-to-right surface, border, surface
 * gradient, so the line fades into the background at both ends. Only the height is set here, so
 * the caller's modifier must supply the width, for example fillMaxWidth.
 */
package com.melvonex.android.tv.features.login.directlogin.uicompose.components.divider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.tv.material3.MaterialTheme
import com.melvonex.android.tv.R

/**
 * Thickness defaults to a dimension resource read during composition.
 */
@Composable
fun HorizontalDivider(
    modifier: Modifier = Modifier,
    heightSize: Dp = dimensionResource(R.dimen.size_divider_thickness)
) {
    Spacer(
        modifier = modifier
            .background(
                brush = Brush.horizontalGradient(
                    listOf(
                        MaterialTheme.colorScheme.surface,
                        MaterialTheme.colorScheme.border,
                        MaterialTheme.colorScheme.surface
                    )
                )
            )
            .height(heightSize)
    )
}
