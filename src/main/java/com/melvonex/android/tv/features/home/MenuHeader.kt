/*
 * Draws the menu logo, with one expanded flag choosing both the picture and its size: a larger
 * splash image when expanded, a smaller simple logo when collapsed.
 */
package com.melvonex.android.tv.features.home

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.melvonex.android.tv.R
import com.melvonex.imageloading.compose.SabaAsyncImage

@Composable
internal fun MenuLogo(expanded: Boolean = true) {
    val animatedAlpha by animateFloatAsState(
        targetValue = if (expanded) 1f else 0f,
        animationSpec = keyframes {
            durationMillis = 500
            delayMillis = 500
        }, label = ""
    )
    // Expanded, the box is 90dp square with no extra padding; collapsed, it is 40dp with 9dp of
    // vertical padding inside, leaving a 40 by 22dp area for the centred image.
    Box(
        modifier = Modifier
            .padding(start = 26.dp, top = dimensionResource(id = R.dimen.spacing_normal))
            .size(if (expanded) 90.dp else 40.dp)
            .padding(vertical = if (expanded) 0.dp else 9.dp),
        contentAlignment = Alignment.Center
    ) {
        // Expanded, 50dp minus 8dp of padding on each side leaves 34dp for the picture, and
        // ContentScale.Fit keeps the image's aspect ratio inside that space.
        SabaAsyncImage(
            model = if (expanded) R.drawable.rsz_splash else R.drawable.logo_simple,
            modifier = Modifier
                .size(if (expanded) 50.dp else 32.dp)
                .padding(if (expanded) 8.dp else 5.dp),
            contentScale = ContentScale.Fit,
            contentDescription = null,
        )
    }
}
