/*
 * Shows a movie's rating and tags as one horizontal row of chips, with the rating chip first and
 * then one chip per tag, spaced 16dp apart and centred vertically. A preview renders it with
 * sample values inside the app theme.
 */
package com.melvonex.android.tv.features.vitrine.view.uicompose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melvonex.android.tv.core.compose.theme.ComposeTvTheme
import com.melvonex.android.tv.features.vitrine.view.uicompose.components.chip.MovieRateChip
import com.melvonex.android.tv.features.vitrine.view.uicompose.components.chip.MovieTagChip

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Composable
fun MovieChipList(
    rate: String?,
    tags: ImmutableList<String>?,
    modifier: Modifier = Modifier,
) {
    // The early return happens only when both inputs are null, so an empty rate together with an
    // empty tag list still lays out an empty full-width row.
    if (rate == null && tags == null) {
        return
    }
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An empty rate string is skipped here, so no rating chip is shown.
        if (!rate.isNullOrEmpty()) {
            item {
                MovieRateChip(rate)
            }
        }
        if (!tags.isNullOrEmpty()) {
            // Each tag gets its own chip, in list order.
            items(tags) { tag ->
                MovieTagChip(tag)
            }
        }
    }
}

@Preview
@Composable
fun MovieChipListPreview() {
    ComposeTvTheme {
        MovieChipList(
            rate = "8.5",
            tags = persistentListOf("Drama", "Action"),
        )
    }
}
