/*
 * Closed set of image transformations independent of Coil; RoundedCorners carries a radius and
 * ColorTransform an ARGB color int.
 */
package com.melvonex.imageloading

import androidx.annotation.ColorInt

sealed interface Transform {
    data object CenterCrop : Transform
    data object LeftCrop : Transform
    data object RightCrop : Transform
    data object CircleCrop : Transform
    data class RoundedCorners(val corners: Float) : Transform
    data class ColorTransform(@ColorInt val color: Int) : Transform
}
