package com.melvonex.imageloading

import android.widget.ImageView
import androidx.annotation.DrawableRes

/**
 * [loadImage] for callers that name the address `imageUrl` and the drawables `placeholder` and
 * `error`, and give the transforms.
 */
public fun ImageView.loadImage(
    imageUrl: String?,
    @DrawableRes placeholder: Int? = null,
    @DrawableRes error: Int? = null,
    transforms: List<Transform>,
) {
    loadImage(
        url = imageUrl,
        errorDrawableId = error,
        placeholderDrawableId = placeholder,
        transforms = transforms,
    )
}
