/*
 * Supplies a fresh integer state starting at page zero each time it is invoked.
 */
package com.melvonex.android.tv.features.home.compose.views

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

private object PageIndexInitializer : () -> MutableIntState {
    override fun invoke(): MutableIntState = mutableIntStateOf(0)
}
