/*
 * Builds FeatureFlagsDefault objects around a single injected FeatureFlagStorage: get() resolves
 * the storage provider and passes the result through newInstance to the constructor.
 */
package com.melvonex.android.data.features.flags;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeatureFlagsDefault_Factory implements Factory<FeatureFlagsDefault> {
    /**
     * Held as a provider so the storage is not resolved when the factory is built.
     */
    public final Provider<FeatureFlagStorage> featureFlagStorageProvider;

    public FeatureFlagsDefault_Factory(Provider<FeatureFlagStorage> featureFlagStorageProvider) {
        this.featureFlagStorageProvider = featureFlagStorageProvider;
    }

    @Override
    public FeatureFlagsDefault get() {
        // The storage is resolved on every call, so each FeatureFlagsDefault gets whatever the
        // provider hands out at that moment.
        return newInstance(featureFlagStorageProvider.get());
    }

    public static FeatureFlagsDefault_Factory create(
        Provider<FeatureFlagStorage> featureFlagStorageProvider) {
        return new FeatureFlagsDefault_Factory(featureFlagStorageProvider);
    }

    public static FeatureFlagsDefault newInstance(FeatureFlagStorage featureFlagStorage) {
        return new FeatureFlagsDefault(featureFlagStorage);
    }
}
