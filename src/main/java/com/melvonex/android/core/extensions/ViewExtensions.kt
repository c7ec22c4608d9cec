/*
 * Inflates layouts with this ViewGroup as parent, so layout params come from it, without attaching
 * unless asked.
 */
package com.melvonex.android.core.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.inflateLayout(@LayoutRes layoutRes: Int, isAttachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, isAttachToRoot)
}

val ViewGroup.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(context)
