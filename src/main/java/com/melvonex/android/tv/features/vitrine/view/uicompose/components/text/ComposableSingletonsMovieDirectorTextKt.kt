/*
 * Supplies preview content that renders MovieDirectorText with one fixed sample director name.
 */
package com.melvonex.android.tv.features.vitrine.view.uicompose.components.text

import androidx.compose.runtime.Composable

internal object ComposableSingletonsMovieDirectorTextKt {
    // Preview content for MovieDirectorText.
    val content: @Composable (() -> Unit) = {
        MovieDirectorText(director = "محمد کارت")
    }
}
