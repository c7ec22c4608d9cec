/*
 * Wraps any value in a @Stable class, so Compose treats it as stable.
 */
package com.melvonex.commonuicompose

import androidx.compose.runtime.Stable

@Stable
class StableHolder<T>(val item: T) {
    fun getHeldItem(): T {
        return item
    }
}
