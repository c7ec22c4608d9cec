/*
 * Supplies, as a Dagger factory, the string key from AuthViewModel_HiltModules.KeyModule.provide,
 * marked with Hilt's view model map key-set qualifier. The factory holds no state, so create
 * always returns the one instance held by InstanceHolder, and get simply calls provideKey.
 */
package com.melvonex.android.tv.features.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AuthViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static AuthViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKey() {
    // Passes the module's key through Preconditions.f before returning it.
    return Preconditions.f(AuthViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first initialized and then shared by every create call.
     */
    public static final AuthViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static AuthViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
