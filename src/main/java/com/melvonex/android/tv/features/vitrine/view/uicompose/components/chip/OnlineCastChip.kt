/*
 * Builds the pill from an outer Box painted in the theme surface colour, holding a row of a small
 * dot and a bold label. Only the label and outer colours follow the theme. The spacing comes from
 * dimension resources, and the dot size and vertical padding are fixed in dp.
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.melvonex.android.tv.R

/**
 * Display-only pill telling that the title is being released online episode by episode: a red
 * dot and the online_cast label.
 */
@Composable
fun OnlineCastChip(modifier: Modifier = Modifier) {
    // CircleShape on a box wider than it is tall gives fully rounded ends, so the pill keeps round
    // ends at any label width. The caller's modifier comes before the background, so any padding
    // it adds sits outside the painted area.
    Box(
        modifier.background(color = MaterialTheme.colorScheme.surface, shape = CircleShape),
        contentAlignment = Alignment.CenterStart,
    ) {
        // spacedBy puts the small gap only between the dot and the label. The fixed 2.dp vertical
        // padding keeps the pill thin.
        Row(
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_extra_small)),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_small), vertical = 2.dp),
        ) {
            // The dot's colour is fixed in code rather than read from the theme, so it stays the
            // same whatever colour scheme is active.
            Box(Modifier.size(8.dp).background(Color(0xFFE53935), CircleShape))
            // copy builds a bold variant of labelLarge for this text only and leaves the theme's
            // own style unchanged.
            Text(
                text = stringResource(R.string.online_cast),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Bold),
            )
        }
    }
}
