/*
 * Wraps Coil's AsyncImage so callers pass a raw model and a list of Transform values instead of
 * building an ImageRequest themselves. When Coil.isEnabled() returns false, it builds a request
 * from the model, the crossfade flag and the converted transforms, then hands that request and
 * every display argument to AsyncImage. When it returns true, nothing is emitted.
 */
package com.melvonex.imageloading.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.melvonex.imageloading.Coil
import com.melvonex.imageloading.Transform
import com.melvonex.imageloading.toCoilTransformations

@Composable
public fun SabaAsyncImage(
    modifier: Modifier = Modifier,
    model: Any?,
    crossfade: Boolean = false,
    transforms: List<Transform> = emptyList(),
    error: Painter? = null,
    placeholder: Painter? = null,
    contentDescription: String?,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality,
    clipToBounds: Boolean = true,
) {
    if (!Coil.isEnabled()) {
        val context = LocalContext.current
        val builder = ImageRequest.Builder(context)
            .data(model)
            .allowHardware(true)
            .crossfade(crossfade)
            .also {
                // Transforms are converted again on every recomposition. An empty result leaves
                // the builder's transformations untouched rather than setting an empty list.
                val list = transforms.toCoilTransformations()
                if (list.isNotEmpty()) {
                    it.transformations(list)
                }
            }
        val request = builder
            .build()
        // The built request is passed as the model, while the placeholder and error painters go to
        // AsyncImage directly, not into the request.
        AsyncImage(
            model = request,
            contentDescription = contentDescription,
            modifier = modifier,
            placeholder = placeholder,
            error = error,
            alignment = alignment,
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality,
            clipToBounds = clipToBounds,
        )
    }
}
