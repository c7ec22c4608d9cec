/*
 * Supplies preview content that renders MoviePublishDateText with a sample date and time given as
 * a string that is already formatted.
 */
package com.melvonex.android.tv.features.vitrine.view.uicompose.components.text

import androidx.compose.runtime.Composable

internal object ComposableSingletonsMoviePublishDateTextKt {
    // Preview content for MoviePublishDateText.
    val content: @Composable (() -> Unit) = {
        MoviePublishDateText(
            mediaPublishText = "2-5-2023 23:59"
        )
    }
}
