/*
 * Wraps an asynchronous image load for the login screens. It turns optional drawable resource ids
 * and an optional tint into the painters and color filter that SabaAsyncImage takes. data is
 * passed through unchanged.
 */
package com.melvonex.android.tv.features.login.directlogin.uicompose.components.image

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.melvonex.imageloading.compose.SabaAsyncImage

@Composable
fun CoilImage(
    data: Any?,
    modifier: Modifier = Modifier,
    tint: Color? = null,
    @DrawableRes placeholder: Int? = null,
    @DrawableRes errorImage: Int? = null,
) {
    // A null placeholder, error image or tint each becomes null, so that option is simply not
    // applied. The image always scales with Fit, and a null content description marks it as
    // decorative.
    SabaAsyncImage(
        modifier,
        data,
        true,
        contentScale = ContentScale.Fit,
        colorFilter = tint?.let { ColorFilter.tint(it) },
        error = errorImage?.let { painterResource(id = it) },
        placeholder = placeholder?.let { painterResource(id = it) },
        contentDescription = null,
    )
}
