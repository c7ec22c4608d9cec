/*
 * Supplies preview content that renders MovieTitleText with a short sample title.
 */
package com.melvonex.android.tv.features.vitrine.view.uicompose.components.text

import androidx.compose.runtime.Composable

internal object ComposableSingletonsMovieTitleTextKt {
    // Preview content for MovieTitleText.
    val content: @Composable (() -> Unit) = {
        MovieTitleText(text = "سریال یاغی")
    }
}
