/*
 * Supplies preview content that renders MovieDescriptionText with one sample phrase repeated
 * several times, giving a long description.
 */
package com.melvonex.android.tv.features.vitrine.view.uicompose.components.text

import androidx.compose.runtime.Composable

internal object ComposableSingletonsMovieDescriptionTextKt {
    // Preview content for MovieDescriptionText.
    val content: @Composable (() -> Unit) = {
        MovieDescriptionText(
            text = "سریال یاغی سریال یاغی سریال یاغی سریال یاغی سریال یاغی سریال یاغی"
        )
    }
}
