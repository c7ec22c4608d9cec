/*
 * Dagger factory for the String key that LoginViewModel_HiltModules.KeyModule.provide() returns,
 * qualified for Hilt's view model key set. The create method always returns one shared instance,
 * which the holder class builds the first time it is accessed. Both get and provideKey call the
 * module method again on every call.
 */
package com.melvonex.shared.features.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class LoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {

    public static final class InstanceHolder {
        public static final LoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        public static LoginViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }
    }

    public static LoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static String provideKey() {
        // The module's value is passed through Preconditions.f before being returned.
        return Preconditions.f(LoginViewModel_HiltModules.KeyModule.provide());
    }

    @Override
    public String get() {
        return provideKey();
    }
}
