/*
 * Renders diagnostic text for the TV home screen: one composable shows the app version, a numeric
 * build value and the branch name, and another shows the device class and the app's current and
 * remote languages. Both take their colour from MaterialTheme.
 */
package com.melvonex.android.tv.features.home.compose.views

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.melvonex.android.core.extensions.isHighEndDevice
import com.melvonex.android.tv.R
import com.melvonex.android.tv.core.compose.theme.ComposeTvTheme

@Preview
@Composable
fun AppVersionNumbersPreview() {
    // The theme wrapper makes MaterialTheme supply the theme's colour and typography in the
    // preview.
    ComposeTvTheme {
        BuildVersionNumbers()
    }
}

@Composable
fun BuildVersionNumbers() {
    // The arguments fill the resource's placeholders in order, so its format must accept a string,
    // an integer and a string, or formatting throws at runtime.
    Text(
        stringResource(
            id = R.string.build_version_numbers,
            "2.6.0",
            40212232,
            stringResource(id = R.string.git_branch_name),
        ),
        modifier = Modifier
            .width(160.dp)
            .padding(start = 40.dp),
        color = MaterialTheme.colorScheme.onSurface,
        textAlign = TextAlign.Start,
        style = MaterialTheme.typography.titleSmall
    )
}

@Composable
fun LanguageInfo(remoteLanguage: String?) {
    val context = LocalContext.current
    // A null remoteLanguage is printed as the text "null", because string templates convert null
    // that way.
    Text(
        text = "highPerformance:${context.isHighEndDevice()}\n" +
                "current:${AppCompatDelegate.getApplicationLocales()}-" +
                "remote:$remoteLanguage",
        fontSize = 11.sp,
        color = MaterialTheme.colorScheme.onSurface
    )
}
