/*
 * Draws a pill-shaped live badge. A surface-colored rounded background holds one row: a live icon,
 * a bold live label, a small dot separator, and the caller's time text formatted through a string
 * resource. The preview renders it inside the app theme with a sample time.
 */
package com.melvonex.android.tv.features.vitrine.view.uicompose.components.chip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.melvonex.android.tv.R
import com.melvonex.android.tv.core.compose.theme.ComposeTvTheme
import com.melvonex.android.tv.features.vitrine.view.uicompose.components.DotDivider

@Composable
fun LiveInfoChip(time: String, modifier: Modifier = Modifier) {
    // CircleShape on a box wider than it is tall rounds both ends fully, which gives the pill
    // outline. The caller's modifier comes before the background, so any size or padding passed in
    // sits outside the painted shape.
    Box(
        modifier.background(
            color = MaterialTheme.colorScheme.surface,
            shape = CircleShape
        ),
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(
                dimensionResource(R.dimen.spacing_extra_small)
            ),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.spacing_small),
                vertical = 2.dp
            )
        ) {
            // The null content description marks the icon as decorative; the label text beside it
            // carries the meaning.
            Icon(
                painterResource(R.drawable.ic_live_24),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
            Text(
                text = stringResource(R.string.live),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Bold)
            )
            DotDivider(Modifier, 3.dp, 0.dp, MaterialTheme.colorScheme.onSurface)
            // The raw time is passed as a format argument to the time string resource, so the
            // resource sets the wording around it. For example, the preview's 00:15 is substituted
            // into that template.
            Text(
                text = stringResource(R.string.time, time),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Bold)
            )
        }
    }
}

@Preview
@Composable
private fun LiveTagAndTitleColumnPreview() {
    ComposeTvTheme {
        LiveInfoChip("00:15")
    }
}
