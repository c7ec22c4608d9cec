/*
 * Renders a login method heading on one row: a number label in the primary color followed by the
 * title in the secondary color, both in the large title style and centered vertically.
 */
package com.melvonex.android.tv.features.login.directlogin.uicompose.components.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.melvonex.android.tv.R

@Composable
fun LoginMethodTitleText(
    title: String,
    methodNumberText: String,
    modifier: Modifier = Modifier,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        Text(
            text = methodNumberText,
            style = MaterialTheme.typography.titleLarge,
            color = MaterialTheme.colorScheme.primary
        )
        // The start padding from the small spacing dimension is the only gap between the number
        // and the title; the caller's modifier styles the row, not either text.
        Text(
            text = title,
            style = MaterialTheme.typography.titleLarge,
            color = MaterialTheme.colorScheme.secondary,
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.spacing_small)
            )
        )
    }
}
