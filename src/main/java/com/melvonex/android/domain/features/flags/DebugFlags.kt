package com.melvonex.android.domain.features.flags

import kotlinx.coroutines.flow.Flow

/**
 * Debug flags domain contract.
 */
interface DebugFlags {
    /**
     * Observe the enabled state of the flag.
     */
    fun observe(flag: DebugFlag) : Flow<Boolean>

    /**
     * Set (override) the enabled state for the flag.
     */
    suspend fun setFlag(flag: DebugFlag, value: Boolean)

    /**
     * Resets the flag state.
     */
    suspend fun resetFlag(flag: DebugFlag)

    /**
     * Observe the full state of a flag.
     */
    fun observeState(flag: DebugFlag): Flow<DebugFlagState>

    /**
     * Returns the current enabled state.
     */
    @Throws(InterruptedException::class)
    fun isEnabledNow(flag: DebugFlag): Boolean
}
