/*
 * Displays a movie's logo image through CoilImage, limited to at most 350 dp wide and 100 dp tall,
 * and gives it a themed preview that loads a sample image.
 */
package com.melvonex.android.tv.features.vitrine.view.uicompose.components.image

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melvonex.android.tv.core.compose.theme.ComposeTvTheme
import com.melvonex.android.tv.features.login.directlogin.uicompose.components.image.CoilImage

/**
 * The logo defaults to null and is passed to CoilImage unchanged. The size caps are added after
 * the caller's modifier and set only maximums, so a smaller image keeps its own size.
 */
@Composable
internal fun MovieLogo(
    modifier: Modifier = Modifier,
    logo: String? = null,
) = CoilImage(
    data = logo,
    modifier = modifier
        .widthIn(max = 350.dp)
        .heightIn(
            max = 100.dp
        )
)


@Preview
@Composable
fun MovieDirectorTextPreview() {
    // ComposeTvTheme wraps the logo so the preview renders with the app theme.
    ComposeTvTheme(
        content = {
            MovieLogo(
                logo = "https://static.media.example/ct/aprc5_logotype_v1.png?width=300&quality=85&secret=YOUR_SECRET_HERE"
            )
        }
    )
}
