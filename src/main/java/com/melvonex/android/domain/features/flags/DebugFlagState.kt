package com.melvonex.android.domain.features.flags

/**
 * Represents the concrete state of a debug flag.
 */
data class DebugFlagState(
    val debugFlag: DebugFlag,
    val isEnabled: Boolean
)
