/*
 * Shows a link icon beside the activation-link string in one row. Both are colored with the
 * theme's onSurface color, so they match the surrounding login text.
 */
package com.melvonex.android.tv.features.login.directlogin.uicompose.components.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.melvonex.android.tv.R

@Composable
fun FilimoActivateLinkWithIcon(
    modifier: Modifier = Modifier
) {
    // Forces left-to-right layout for this subtree only. In a right-to-left locale the icon still
    // sits left of the text, and the link keeps its natural reading order.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Ltr
    ) {
        // Children are separated by spacing_small and centered vertically, so the 24dp icon lines
        // up with the text baseline area.
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(
                dimensionResource(R.dimen.spacing_small)
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon has no description, so accessibility services read only the text beside it.
            Icon(
                painter = painterResource(R.drawable.ic_link_24),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurface,
            )
            Text(
                text = stringResource(R.string.login_activate_link),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}
