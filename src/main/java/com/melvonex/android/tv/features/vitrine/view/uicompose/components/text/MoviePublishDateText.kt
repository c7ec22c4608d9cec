/*
 * Lays out an optional icon and a text in one row, both in the theme's primary colour so they read
 * as one element. The icon depends only on mediaPublishDate.
 */
package com.melvonex.android.tv.features.vitrine.view.uicompose.components.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melvonex.android.tv.features.login.directlogin.uicompose.components.image.CoilImage
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text

/**
 * When an item is (or will be) published: [mediaPublishText] is the text shown; a non-empty
 * [mediaPublishDate] is the url of a small icon drawn before it.
 */
@Composable
fun MoviePublishDateText(
    mediaPublishText: String,
    modifier: Modifier = Modifier,
    mediaPublishDate: String? = null,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // isNullOrEmpty covers both the null default and an empty string. In either case the row
        // holds only the text, and spacedBy adds no gap because it spaces only between children.
        if (!mediaPublishDate.isNullOrEmpty()) {
            // The icon is drawn at a fixed 16.dp, with the primary colour passed as its tint.
            CoilImage(
                data = mediaPublishDate,
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.primary,
            )
        }
        // The text is always composed, even when mediaPublishText is empty.
        Text(
            text = mediaPublishText,
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}
