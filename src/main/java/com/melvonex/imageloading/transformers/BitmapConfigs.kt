package com.melvonex.imageloading.transformers

import android.graphics.Bitmap
import android.os.Build

/**
 * A config a new software bitmap can use: hardware and unknown configs become ARGB_8888.
 */
internal val Bitmap.bitmapConfig: Bitmap.Config
    get() {
        val current = config ?: return Bitmap.Config.ARGB_8888
        return if (Build.VERSION.SDK_INT >= 26 && current == Bitmap.Config.HARDWARE) {
            Bitmap.Config.ARGB_8888
        } else {
            current
        }
    }
