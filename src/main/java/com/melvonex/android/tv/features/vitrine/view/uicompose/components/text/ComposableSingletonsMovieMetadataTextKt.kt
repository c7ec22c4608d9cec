/*
 * Supplies preview content that renders MovieMetadataText from a MovieMetaData. It pairs a sample
 * schedule title with the calendar drawable so the preview shows both the text and its icon.
 */
package com.melvonex.android.tv.features.vitrine.view.uicompose.components.text

import androidx.compose.runtime.Composable
import com.melvonex.android.tv.R
import com.melvonex.android.tv.features.vitrine.view.uicompose.data.MovieMetaData

internal object ComposableSingletonsMovieMetadataTextKt {
    // Preview content for MovieMetadataText.
    val content: @Composable (() -> Unit) = {
        MovieMetadataText(
            metadata = MovieMetaData(
                title = "چهارشنبه ساعت 18",
                icon = R.drawable.ic_calendar_24
            )
        )
    }
}
