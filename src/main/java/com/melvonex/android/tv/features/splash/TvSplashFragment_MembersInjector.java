/*
 * Fills the splash fragment's three Lazy fields from the providers given at construction.
 * injectMembers wraps each provider and hands the result to a static setter, and each setter
 * writes one field directly. The setters are public and static, so they can also be called on
 * their own for a single field.
 */
package com.melvonex.android.tv.features.splash;

import com.melvonex.android.core.debug.DebugEligibility;
import com.melvonex.update.common.UpdateUiManager;
import com.talbevio.network.core.utils.BaseUrlProvider;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class TvSplashFragment_MembersInjector implements MembersInjector<TvSplashFragment> {
  /**
   * Supplies the UpdateUiManager; it is not called here, only wrapped and passed on as a Lazy.
   */
  public final Provider<UpdateUiManager> updateUiProvider;

  public final Provider<DebugEligibility> debugEligibilityProvider;

  public final Provider<BaseUrlProvider> baseUrlProvider;

  public TvSplashFragment_MembersInjector(Provider<UpdateUiManager> updateUiProvider,
      Provider<DebugEligibility> debugEligibilityProvider,
      Provider<BaseUrlProvider> baseUrlProvider) {
    this.updateUiProvider = updateUiProvider;
    this.debugEligibilityProvider = debugEligibilityProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  public static MembersInjector<TvSplashFragment> create(
      Provider<UpdateUiManager> updateUiProvider,
      Provider<DebugEligibility> debugEligibilityProvider,
      Provider<BaseUrlProvider> baseUrlProvider) {
    return new TvSplashFragment_MembersInjector(updateUiProvider, debugEligibilityProvider, baseUrlProvider);
  }

  @Override
  public void injectMembers(TvSplashFragment instance) {
    // The fragment receives a Lazy for each dependency rather than an instance, and the three
    // fields are set independently of one another.
    injectUpdateUi(instance, DoubleCheck.b(updateUiProvider));
    injectDebugEligibility(instance, DoubleCheck.b(debugEligibilityProvider));
    injectBaseUrlProvider(instance, DoubleCheck.b(baseUrlProvider));
  }

  @InjectedFieldSignature("com.melvonex.android.tv.features.splash.TvSplashFragment.updateUi")
  public static void injectUpdateUi(TvSplashFragment instance, Lazy<UpdateUiManager> updateUi) {
    // The field is assigned directly, so it must be visible from this package; the annotation
    // above records which field is set.
    instance.updateUi = updateUi;
  }

  @InjectedFieldSignature("com.melvonex.android.tv.features.splash.TvSplashFragment.debugEligibility")
  public static void injectDebugEligibility(TvSplashFragment instance,
      Lazy<DebugEligibility> debugEligibility) {
    instance.debugEligibility = debugEligibility;
  }

  @InjectedFieldSignature("com.melvonex.android.tv.features.splash.TvSplashFragment.baseUrlProvider")
  public static void injectBaseUrlProvider(TvSplashFragment instance,
      Lazy<BaseUrlProvider> baseUrlProvider) {
    instance.baseUrlProvider = baseUrlProvider;
  }
}
