/*
 * Lays out one MovieMetaData entry as a row: an optional 16dp icon followed by its title. Both use
 * the theme's onSurfaceVariant color, are vertically centered and sit 4dp apart. When
 * metadata.icon is null, only the text is shown. A preview uses a sample title with an error
 * drawable.
 */
package com.melvonex.android.tv.features.vitrine.view.uicompose.components.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.melvonex.android.tv.R
import com.melvonex.android.tv.core.compose.theme.ComposeTvTheme
import com.melvonex.android.tv.features.vitrine.view.uicompose.data.MovieMetaData

@Composable
fun MovieMetadataText(
    metadata: MovieMetaData,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is drawn only when a drawable id is present; a null contentDescription marks it
        // as decorative for accessibility services.
        metadata.icon?.let {
            Icon(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }

        // No maxLines or overflow is set here, so a long title wraps instead of being cut.
        Text(
            text = metadata.title,
            modifier = Modifier,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

@Composable
@Preview
fun MovieMetadataTextPreview() {
    ComposeTvTheme {
        MovieMetadataText(
            metadata = MovieMetaData("Drama | 2025", R.drawable.ic_baseline_error_24),
        )
    }
}
