/*
 * Lays out a movie's metadata in one horizontal lazy row: a like rating, an IMDb rating, a
 * minimum-age label, then free-text entries. Each of these appears only when it is non-empty. A
 * dot divider follows an item only when some later item will also render, so the row never ends
 * with a dot.
 */
package com.melvonex.android.tv.features.vitrine.view.uicompose.components

import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.melvonex.android.tv.R
import com.melvonex.android.tv.core.compose.theme.ComposeTvTheme
import com.melvonex.android.tv.features.vitrine.view.uicompose.components.text.MovieMetadataText
import com.melvonex.android.tv.features.vitrine.view.uicompose.data.MovieMetaData
import kotlinx.collections.immutable.ImmutableList

@Preview
@Composable
fun MovieMetadataListPreview() {

    ComposeTvTheme {
    }
}

@Composable
fun MovieMetadataListRow(
    rate: String?,
    imdbRate: String?,
    minAge: String?,
    metadatas: ImmutableList<String>?,
    modifier: Modifier = Modifier
) {
    // Computed once so that the earlier items can decide on their trailing dot. A list holding
    // only empty strings counts as having no metadata, so ["", ""] gives false.
    val hasMetadata = metadatas?.any { it.isNotEmpty() } == true
    LazyRow(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (rate.isNullOrEmpty().not()) {
            item {
                MovieMetadataText(MovieMetaData(rate!!, R.drawable.ic_like_filled))

                // The like rating gets a dot only if at least one of the three later kinds will
                // render.
                if (!imdbRate.isNullOrEmpty() || !minAge.isNullOrEmpty() || hasMetadata) {
                    DotDivider(width = 3.dp)
                }
            }

        }

        if (imdbRate.isNullOrEmpty().not()) {
            item {
                MovieMetadataText(MovieMetaData(imdbRate!!, R.drawable.ic_imdb))

                if (!minAge.isNullOrEmpty() || hasMetadata) {
                    DotDivider(width = 3.dp)
                }
            }

        }

        if (minAge.isNullOrEmpty().not()) {
            item {
                // The age is not shown raw but inserted into a string resource.
                val text = stringResource(R.string.minimom_age, minAge!!)
                MovieMetadataText(MovieMetaData(text))

                if (hasMetadata) {
                    DotDivider(width = 3.dp)
                }
            }

        }

        if (metadatas.isNullOrEmpty().not()) {
            itemsIndexed(metadatas!!) { index, metadata ->
                if (metadata.isNotEmpty()) {
                    Text(
                        text = metadata,
                        style = MaterialTheme.typography.labelLarge,
                        color = MaterialTheme.colorScheme.onSurface,
                    )

                    // Entries followed by a later non-empty entry get a trailing dot; the last entry never does.
                    if ((index + 1 until metadatas.size).any { metadatas[it].isNotEmpty() }) {
                        DotDivider(width = 3.dp)
                    }
                }
            }
        }
    }
}
