/*
 * Declares reading and writing of feature flags looked up by type.
 */
package com.melvonex.android.data.features.flags

interface FeatureFlags {
    suspend fun setFlag(flag: Flag)

    suspend fun isEnabled(flag: Flag.Types): Boolean

    suspend fun getFlag(flag: Flag.Types): Flag?
}
