/*
 * Renders centered description text in the primary color and large title style, with the style's
 * line height replaced.
 */
package com.melvonex.android.tv.features.login.directlogin.uicompose.components.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.melvonex.android.tv.R

@Composable
fun WaitForVerificationDescriptionText(
    text: String,
    modifier: Modifier = Modifier,
) {
    // The line height takes the dimension resource's dp number and reuses it as sp, so a 32dp
    // resource gives a 32sp line height.
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.titleLarge.copy(
            lineHeight = dimensionResource(id = R.dimen.line_height_login_screen_description).value.sp
        ),
        textAlign = TextAlign.Center
    )
}
