/*
 * Private do-nothing () -> Unit object, visible only within this file.
 */
package com.melvonex.android.tv.features.home.compose.views

private object ContentNoOp2 : () -> Unit {
    override fun invoke() {
    }
}
