/*
 * Implements Coil's Target with callbacks that ignore the start placeholder, the success drawable
 * and the error drawable.
 */
package com.melvonex.imageloading.compose

import android.graphics.drawable.Drawable

import coil.target.Target

public class SabaAsyncImageTarget : Target {
    override fun onSuccess(result: Drawable) {
    }

    override fun onStart(placeholder: Drawable?) {
    }

    override fun onError(error: Drawable?) {
    }
}
