/*
 * Data binding adapters that load images into ImageViews and turn a nullable flag or string into a
 * view's visibility.
 */
package com.melvonex.android.tv.utils

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.melvonex.imageloading.loadImage

@BindingAdapter("load")
fun ImageView.bindLoad(imageUrl: String?) {
    loadImage(imageUrl)
}

@BindingAdapter("loadByteArray")
fun ImageView.bindLoadByteArray(imageUrl: ByteArray?) {
    loadImage(imageUrl)
}

/**
 * True shows the view; false or null hides it with GONE.
 */
@BindingAdapter("goneUnless")
fun View.bindGoneUnless(gone: Boolean?) {
    visibility = if (gone == true) View.VISIBLE else View.GONE
}


/**
 * Null and empty strings both count as empty and hide the view.
 */
@BindingAdapter("goneIfEmptySource")
fun View.bindGoneIfEmptySource(source: String?) {
    visibility = if (source.isNullOrEmpty()) {
        View.GONE
    } else {
        View.VISIBLE
    }
}

/**
 * True hides the view with GONE; false or null leaves it visible.
 */
@BindingAdapter("visibleUnless")
fun View.bindVisibleUnless(visible: Boolean?) {
    visibility = if (visible == true) View.GONE else View.VISIBLE
}

@BindingAdapter("invisibleIfEmptySource")
fun View.bindInvisibleIfEmptySource(source: String?) {
    visibility =
        if (source.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    // This assignment sets the final value: a null or empty source gives INVISIBLE, which keeps
    // the view's layout space.
    visibility =
        if (source.isNullOrEmpty()) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
}
