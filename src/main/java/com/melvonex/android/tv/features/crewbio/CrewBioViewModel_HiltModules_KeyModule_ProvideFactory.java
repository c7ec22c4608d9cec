/*
 * Supplies the String key under which CrewBioViewModel is registered in Hilt's view-model key set.
 * The key is taken from CrewBioViewModel_HiltModules.KeyModule.provide().
 */
package com.melvonex.android.tv.features.crewbio;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CrewBioViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CrewBioViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    // Throws if provide() returns null, instead of putting null into the key set.
    return Preconditions.checkNotNullFromProvides(CrewBioViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is created when InstanceHolder first loads, which happens on the first
   * create() call. Every later create() returns that same object.
   */
  public static final class InstanceHolder {
    public static final CrewBioViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CrewBioViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static CrewBioViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
