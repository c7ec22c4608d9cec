/*
 * Supplies the key string that KeyModule contributes to Hilt's view-model key set for
 * BuySubscriptionViewModel. One stateless instance is shared through a nested holder.
 */
package com.melvonex.android.tv.features.subscription;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class BuySubscriptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Delegates to the static provideKey, so the instance and static paths give the same value.
    return provideKey();
  }

  public static BuySubscriptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every caller gets the same instance, because the factory has no state.
    return InstanceHolder.instance();
  }

  public static String provideKey() {
    // The module's key is passed through Preconditions.f before it is returned.
    return Preconditions.f(BuySubscriptionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder class is initialized on first use, so the instance is created when create is
   * first called.
   */
  public static final class InstanceHolder {
    public static final BuySubscriptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BuySubscriptionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static BuySubscriptionViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
