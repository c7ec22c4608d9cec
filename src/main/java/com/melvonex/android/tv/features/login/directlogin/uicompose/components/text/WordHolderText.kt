/*
 * Draws one string centered on a small-shaped, surface-colored card, using the theme's body style
 * switched to the platform default typeface; a preview renders it with one letter.
 */
package com.melvonex.android.tv.features.login.directlogin.uicompose.components.text

import android.graphics.Typeface
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.melvonex.android.tv.R

@Composable
internal fun WordHolderText(title: String, modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier,
        shape = MaterialTheme.shapes.small,
        color = MaterialTheme.colorScheme.surface,
    ) {
        // Turning off font padding stops extra space being added above and below the glyphs, so
        // the fixed height set below holds only the text line.
        val textStyle = MaterialTheme.typography.bodyLarge.copy(
            fontFamily = FontFamily(Typeface.DEFAULT),
            platformStyle = PlatformTextStyle(includeFontPadding = false),
        )
        // Padding comes before height, so the text box is 40dp tall and the whole card is 40dp
        // plus twice the extra-small spacing.
        Text(
            text = title,
            style = textStyle,
            color = MaterialTheme.colorScheme.onSurface,
            modifier = Modifier
                .padding(vertical = dimensionResource(R.dimen.spacing_extra_small))
                .height(40.dp),
            textAlign = TextAlign.Center,
        )
    }
}

@Preview
@Composable
fun WordHolderTextPreview() {
    WordHolderText("H")
}
