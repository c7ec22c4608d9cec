/*
 * A centred block for the code login screen: an instruction text in the surface colour, followed
 * by a link icon and the activation address in the primary colour. The wording comes from the
 * login_by_verify_code_description and login_activate_link strings, and every gap comes from the
 * spacing dimension resources.
 */
package com.melvonex.android.tv.features.login.directlogin.uicompose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.melvonex.android.tv.R

/**
 * Tells the user that the code below can be typed in at the activation address instead of
 * scanning the QR code, and shows that address with a link icon.
 */
@Composable
fun LoginByVerifyCodeDescription(modifier: Modifier = Modifier) {
    // The caller's modifier is applied first, so its size and padding sit outside the full width
    // and the top padding added here. Filling the width lets the horizontal centring span the
    // whole parent.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(R.dimen.spacing_normal)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // TextAlign.Center centres each wrapped line inside the text. The column's alignment alone
        // would centre only the text box.
        Text(
            text = stringResource(R.string.login_by_verify_code_description),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center,
        )
        // The address reads left to right in every locale.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            // Inside the left-to-right provider the icon always stays left of the address, even in
            // a right-to-left locale.
            Row(
                modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_small)),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_small)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With a null contentDescription, accessibility services treat the icon as
                // decoration and read only the address text.
                Icon(
                    painter = painterResource(R.drawable.ic_link_24),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary,
                )
                // The primary colour matches the icon, so the pair reads as one link.
                Text(
                    text = stringResource(R.string.login_activate_link),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
        }
    }
}
