/*
 * Builds a Material 3 typography that keeps each default style's size, weight and spacing and
 * changes only the font family to the app's own.
 */
package com.melvonex.commonuicompose.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import com.melvonex.commonuicompose.fontFamily

/**
 * The Material 3 type scale, set in the app's font.
 */
fun typography(): Typography {
    val base = Typography()
    // Because copy keeps every other TextStyle field, the font family is the only difference from
    // the Material default.
    fun TextStyle.withAppFont() = copy(fontFamily = com.melvonex.commonuicompose.fontFamily)
    // All fifteen slots are listed here, because a slot left out would keep the Material default
    // font.
    return Typography(
        displayLarge = base.displayLarge.withAppFont(),
        displayMedium = base.displayMedium.withAppFont(),
        displaySmall = base.displaySmall.withAppFont(),
        headlineLarge = base.headlineLarge.withAppFont(),
        headlineMedium = base.headlineMedium.withAppFont(),
        headlineSmall = base.headlineSmall.withAppFont(),
        titleLarge = base.titleLarge.withAppFont(),
        titleMedium = base.titleMedium.withAppFont(),
        titleSmall = base.titleSmall.withAppFont(),
        bodyLarge = base.bodyLarge.withAppFont(),
        bodyMedium = base.bodyMedium.withAppFont(),
        bodySmall = base.bodySmall.withAppFont(),
        labelLarge = base.labelLarge.withAppFont(),
        labelMedium = base.labelMedium.withAppFont(),
        labelSmall = base.labelSmall.withAppFont(),
    )
}
