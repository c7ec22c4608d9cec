/*
 * Draws the top bar of the direct-login screen as a padded, full-width row. It holds an optional
 * round back button at the start and the channel logo pushed to the far end. The back button calls
 * `navigateUp`.
 */
package com.melvonex.android.tv.features.login.directlogin.uicompose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.melvonex.android.tv.R
import com.melvonex.android.tv.features.login.directlogin.uicompose.components.button.CircleBackButton

@Composable
fun TopAppBarNew(
    modifier: Modifier = Modifier,
    showBackButton: Boolean = true,
    navigateUp: () -> Unit
) {
    // The same dimension sets both side paddings here and the logo size below, so changing it
    // affects both.
    val horizontalSpacing = dimensionResource(id = R.dimen.spacing_all_40dp)
    Row(
        modifier = modifier
            .padding(
                top = dimensionResource(id = R.dimen.spacing_normal),
                end = horizontalSpacing,
                start = horizontalSpacing,
                bottom = dimensionResource(id = R.dimen.spacing_small)
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When the back button is hidden, the spacer still takes all free width, so the logo stays
        // at the far end.
        if (showBackButton) CircleBackButton(onButtonClick = navigateUp)
        // Pushes the logo to the far end of the row
        Spacer(Modifier.weight(1f))
        // A null content description makes accessibility services treat the logo as decoration.
        Image(
            painter = painterResource(id = R.drawable.channel_logo),
            modifier = Modifier.size(dimensionResource(R.dimen.spacing_all_40dp)),
            contentDescription = null,
        )
    }
}
