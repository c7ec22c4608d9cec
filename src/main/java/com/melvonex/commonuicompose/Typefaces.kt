/*
 * Builds one font family from four bundled resources, each tied to a weight, so text styles choose
 * the face through FontWeight alone.
 */
package com.melvonex.commonuicompose

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

val fontFamily = FontFamily(
    Font(R.font.sans_mobile_light, weight = FontWeight.Light),
    Font(R.font.sans_mobile, weight = FontWeight.Normal),
    Font(R.font.sans_mobile_medium, weight = FontWeight.Medium),
    Font(R.font.sans_mobile_bold, weight = FontWeight.Bold),
)
