package com.melvonex.android.data.features.flags

import kotlinx.coroutines.flow.Flow

/**
 * Backing store for FeatureFlags; observed values may be null.
 */
interface FeatureFlagStorage {
    /**
     * Saves the flag.
     */
    suspend fun saveFlag(flag: Flag)

    /**
     * Provides a flow of the stored value of the given flag.
     */
    suspend fun observeFlag(flag: Flag.Types): Flow<Flag?>
}
