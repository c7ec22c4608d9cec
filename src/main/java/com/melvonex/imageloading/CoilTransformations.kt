/*
 * Maps each Transform onto a Coil Transformation, keeping list order; the file-level JvmName
 * exposes the function to Java as a static on TransformKt.
 */
@file:JvmName("TransformKt")

package com.melvonex.imageloading

import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import coil.transform.Transformation
import com.melvonex.imageloading.transformers.LeftCropBitmapTransformation
import com.melvonex.imageloading.transformers.RightCropBitmapTransformation
import com.melvonex.imageloading.transformers.ColorFilterTransformation
import com.melvonex.imageloading.transformers.CropSquareTransformation

/**
 * The when is exhaustive over the sealed interface, so a new Transform variant fails to compile
 * until it gets a mapping.
 */
fun List<Transform>.toCoilTransformations(): List<Transformation> = map { transform ->
    when (transform) {
        // CenterCrop maps to the custom square-crop class.
        Transform.CenterCrop -> CropSquareTransformation()
        Transform.CircleCrop -> CircleCropTransformation()
        is Transform.ColorTransform -> ColorFilterTransformation(transform.color)
        Transform.LeftCrop -> LeftCropBitmapTransformation()
        Transform.RightCrop -> RightCropBitmapTransformation()
        is Transform.RoundedCorners -> RoundedCornersTransformation(transform.corners)
    }
}
