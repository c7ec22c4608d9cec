/*
 * Renders a profile's initial as centred text, upper-cased, in a colour that follows the focus
 * state, with a preview.
 */
package com.melvonex.android.tv.features.home.compose.views

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.melvonex.android.tv.core.compose.theme.ComposeTvTheme
import com.melvonex.android.tv.features.home.getMenuItemContentColor
import java.util.Locale

@Composable
internal fun ProfileInitialText(
    letter: String,
    isFocused: Boolean = false,
    modifier: Modifier = Modifier,
) {
    // The whole string is upper-cased with Locale.ROOT, so the device language cannot change the
    // result: "i" always becomes "I".
    Text(
        text = letter.uppercase(Locale.ROOT),
        modifier = modifier.wrapContentSize(),
        color = isFocused.getMenuItemContentColor(),
        style = MaterialTheme.typography.bodyLarge,
        textAlign = TextAlign.Center,
    )
}

/**
 * Shows "k" unfocused inside the app theme, where it appears as "K".
 */
@Preview
@Composable
private fun ProfileInitialTextPreview() {
    ComposeTvTheme {
        ProfileInitialText(letter = "k")
    }
}
