/*
 * Renders the director line by formatting the director name into the R.string.director resource,
 * using the theme's onSurface color and bodyMedium style; a preview shows it inside
 * ComposeTvTheme.
 */
package com.melvonex.android.tv.features.vitrine.view.uicompose.components.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.melvonex.android.tv.R
import com.melvonex.android.tv.core.compose.theme.ComposeTvTheme

@Composable
fun MovieDirectorText(
    director: String,
    modifier: Modifier = Modifier,
) {
    // stringResource picks the string for the current configuration, so the wording around the
    // name comes from the resource rather than this code.
    Text(
        text = stringResource(id = R.string.director, director),
        modifier = modifier,
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.bodyMedium,
    )
}

@Composable
@Preview
fun MovieDirectorTextPreview() {
    ComposeTvTheme {
        MovieDirectorText(
            director = "Steven Spielberg",
        )
    }
}
