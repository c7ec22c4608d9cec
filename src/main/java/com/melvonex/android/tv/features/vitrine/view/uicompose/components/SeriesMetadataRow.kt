/*
 * Lays out a series' show date, with a calendar icon, and its season-and-episode text side by side
 * in a vertically centred row, skipping whichever value is null or empty.
 */
package com.melvonex.android.tv.features.vitrine.view.uicompose.components

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.melvonex.android.tv.R
import com.melvonex.android.tv.core.compose.theme.ComposeTvTheme
import com.melvonex.android.tv.features.vitrine.view.uicompose.components.text.MovieMetadataText
import com.melvonex.android.tv.features.vitrine.view.uicompose.data.MovieMetaData
import com.melvonex.android.tv.features.vitrine.view.uicompose.data.SeriesInfo

@Composable
fun SeriesMetadataRow(
    info: SeriesInfo,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (info.showDate.isNullOrEmpty().not()) {
            MovieMetadataText(
                metadata = MovieMetaData(
                    info.showDate.orEmpty(),
                    R.drawable.ic_calendar_24,
                )
            )
            // The divider only appears when both values are present, so a lone date or lone
            // season-and-episode text never has a dangling dot beside it.
            if (info.seasonAndEpisode.isNullOrEmpty().not()) {
                DotDivider()
            }
        }
        // This is checked independently of the date, so when only season-and-episode text is set,
        // the row holds just that text.
        if (info.seasonAndEpisode.isNullOrEmpty().not()) {
            MovieMetadataText(metadata = MovieMetaData(info.seasonAndEpisode.orEmpty()))
        }

    }
}

@Composable
@Preview
fun SeriesMetadataRowPreview() {
    ComposeTvTheme {
    }
}
