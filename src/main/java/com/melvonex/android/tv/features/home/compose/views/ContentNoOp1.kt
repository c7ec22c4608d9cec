/*
 * Do-nothing () -> Unit callback object; invoking it has no effect.
 */
package com.melvonex.android.tv.features.home.compose.views

internal object ContentNoOp1 : () -> Unit {
    override fun invoke() {
    }
}
