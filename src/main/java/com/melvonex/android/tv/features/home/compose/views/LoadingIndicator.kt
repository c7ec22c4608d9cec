package com.melvonex.android.tv.features.home.compose.views

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.melvonex.android.tv.R

/**
 * Indeterminate spinner in the primary colour; its size comes from [modifier].
 */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    CircularProgressIndicator(
        modifier = modifier,
        color = colorResource(id = R.color.color_Primary),
        strokeCap = StrokeCap.Round,
        strokeWidth = 3.dp,
    )
}

/**
 * [LoadingIndicator] of the given [size] (the side menu shows it while the menu loads).
 */
@Composable
fun LoadingProgressIndicator(modifier: Modifier = Modifier, size: Dp = 48.dp) {
    LoadingIndicator(modifier = modifier.size(size))
}
