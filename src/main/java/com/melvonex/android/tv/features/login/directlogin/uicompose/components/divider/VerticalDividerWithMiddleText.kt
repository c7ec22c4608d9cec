/*
 * Places a label on the middle of a vertical divider, so the line appears broken around the text;
 * both children are centred in one Box.
 */
package com.melvonex.android.tv.features.login.directlogin.uicompose.components.divider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.melvonex.android.tv.R

@Composable
fun VerticalDividerWithMiddleText(
    text: String,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
    ) {
        // fillMaxHeight stretches the line over all the height the Box may take.
        VerticalDivider(
            modifier = Modifier
                .fillMaxHeight()
                .align(Alignment.Center)
        )
        // This is drawn after the divider, so its surface background hides the line behind the
        // text; the vertical padding widens that gap above and below the label.
        Text(
            text = text,
            modifier = Modifier
                .align(Alignment.Center)
                .background(color = MaterialTheme.colorScheme.surface)
                .padding(vertical = dimensionResource(R.dimen.spacing_extra_small)),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.labelLarge
        )
    }
}
