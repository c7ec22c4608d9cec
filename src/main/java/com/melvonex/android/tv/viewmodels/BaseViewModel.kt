/*
 * Generic ViewModel holding one nullable value; hasData reports whether it's set.
 */
package com.melvonex.android.tv.viewmodels

import androidx.lifecycle.ViewModel

open class BaseViewModel<T> : ViewModel() {
    var data: T? = null
    val hasData: Boolean
        get() = (data != null)
}
