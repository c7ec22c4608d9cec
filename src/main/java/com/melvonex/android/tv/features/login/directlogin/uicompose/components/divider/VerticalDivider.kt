/*
 * Draws a vertical line as an empty Spacer painted with a top-to-bottom surface, border, surface
 * gradient, so the line fades out at both ends. Only the width is set here, so the caller's
 * modifier must supply the height, as VerticalDividerWithMiddleText does with fillMaxHeight.
 */
package com.melvonex.android.tv.features.login.directlogin.uicompose.components.divider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.tv.material3.MaterialTheme
import com.melvonex.android.tv.R

/**
 * Thickness defaults to the same dimension resource that HorizontalDivider uses.
 */
@Composable
fun VerticalDivider(
    modifier: Modifier = Modifier,
    widthSize: Dp = dimensionResource(R.dimen.size_divider_thickness)
) {
    Spacer(
        modifier = modifier
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        MaterialTheme.colorScheme.surface,
                        MaterialTheme.colorScheme.border,
                        MaterialTheme.colorScheme.surface
                    )
                )
            )
            .width(widthSize)
    )
}
