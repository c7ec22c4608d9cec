/*
 * Holds one Boolean flag, isVitrine, in a data class, so equality compares only that flag.
 */
package com.melvonex.android.tv.features.vitrine.domain

data class ErrorBackPressedState(
    val isVitrine: Boolean,
)
