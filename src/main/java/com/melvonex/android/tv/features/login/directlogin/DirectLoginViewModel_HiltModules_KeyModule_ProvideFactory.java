/*
 * Supplies the String key under which DirectLoginViewModel is registered in Hilt's ViewModel key
 * set, as the qualifier metadata names. The factory holds no state, so create returns one shared
 * instance from the nested holder. get simply delegates to the static provideKey.
 */
package com.melvonex.android.tv.features.login.directlogin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DirectLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static DirectLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKey() {
    // Throws if KeyModule.provide() returns null, rather than passing a null key on.
    return Preconditions.checkNotNullFromProvides(DirectLoginViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final DirectLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DirectLoginViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static DirectLoginViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
