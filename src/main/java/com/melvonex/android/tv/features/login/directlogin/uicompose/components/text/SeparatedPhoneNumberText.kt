/*
 * Displays a phone number as bold, left-to-right body text split into three space-separated
 * groups.
 */
package com.melvonex.android.tv.features.login.directlogin.uicompose.components.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text

@Composable
fun SeparatedPhoneNumberText(
    phoneNumber: String,
    modifier: Modifier = Modifier,
) {
    // Each IntRange is inclusive, so the input needs at least 11 characters or slice throws, and
    // anything after index 10 is dropped; for example "01234567890" becomes "0123 456 7890".
    Text(
        // Phone number split into groups of 4, 3 and 4 characters separated by " "
        text = "${phoneNumber.slice(IntRange(0, 3))} " +
                "${phoneNumber.slice(IntRange(4, 6))} " +
                "${phoneNumber.slice(IntRange(7, 10))}",
        modifier = modifier,
        color = MaterialTheme.colorScheme.secondary,
        style = MaterialTheme.typography.bodyLarge.copy(
            fontWeight = FontWeight.Bold,
            textDirection = TextDirection.Ltr
        )
    )
}
