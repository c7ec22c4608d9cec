/*
 * Implements FeatureFlags over FeatureFlagStorage: writes pass straight through, and reads take
 * only the first value the storage flow emits, giving a one-off snapshot.
 */
package com.melvonex.android.data.features.flags

import javax.inject.Inject
import kotlinx.coroutines.flow.first

class FeatureFlagsDefault @Inject constructor(
    private val featureFlagStorage: FeatureFlagStorage
) : FeatureFlags {

    override suspend fun setFlag(flag: Flag) {
        featureFlagStorage.saveFlag(flag)
    }

    override suspend fun getFlag(flag: Flag.Types): Flag? {
        return featureFlagStorage.observeFlag(flag).first()
    }

    override suspend fun isEnabled(flag: Flag.Types): Boolean {
        // A flag with no stored value counts as disabled.
        return featureFlagStorage.observeFlag(flag).first()?.isEnabled() ?: false
    }
}
