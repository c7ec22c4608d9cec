/*
 * Shows a movie description in the TV theme's bodyMedium style. The text is held to half the width
 * its parent allows and is cut with an ellipsis after maxLines lines, which defaults to two. A
 * preview renders it with sample text inside ComposeTvTheme.
 */
package com.melvonex.android.tv.features.vitrine.view.uicompose.components.text

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.melvonex.android.tv.core.compose.theme.ComposeTvTheme

@Composable
fun MovieDescriptionText(
    text: String,
    maxLines: Int = 2,
    color: Color = MaterialTheme.colorScheme.onSurface,
    modifier: Modifier = Modifier,
) {
    // BoxWithConstraints exposes maxWidth so the Text can size itself from it; since the box fills
    // the width, a 960dp-wide parent gives the text 480dp.
    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth(),
    ) {
        Text(
            text = text,
            modifier = Modifier.width(this.maxWidth / 2),
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

@Composable
@Preview
fun MovieDescriptionTextPreview() {
    ComposeTvTheme {
        MovieDescriptionText(
            text = "This is movie description text",
        )
    }
}
