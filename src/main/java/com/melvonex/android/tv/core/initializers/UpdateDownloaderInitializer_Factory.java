/*
 * Supplies UpdateDownloaderInitializer objects built from an application coroutine scope, an I/O
 * dispatcher and a DebugEligibility. get() reads all three providers and forwards the values to
 * newInstance(). create() only stores the providers, so nothing is resolved until get() runs.
 */
package com.melvonex.android.tv.core.initializers;

import com.melvonex.android.core.debug.DebugEligibility;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * The strings name the qualifiers that select the application scope and the I/O dispatcher
 * bindings.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.melvonex.android.core.di.ApplicationScope",
    "com.melvonex.android.core.di.IoDispatcher"
})
@DaggerGenerated
public final class UpdateDownloaderInitializer_Factory implements Factory<UpdateDownloaderInitializer> {
  public final Provider<CoroutineScope> appScopeProvider;

  public final Provider<CoroutineDispatcher> ioProvider;

  public final Provider<DebugEligibility> debugEligibilityProvider;

  public UpdateDownloaderInitializer_Factory(Provider<CoroutineScope> appScopeProvider,
      Provider<CoroutineDispatcher> ioProvider,
      Provider<DebugEligibility> debugEligibilityProvider) {
    this.appScopeProvider = appScopeProvider;
    this.ioProvider = ioProvider;
    this.debugEligibilityProvider = debugEligibilityProvider;
  }

  @Override
  public UpdateDownloaderInitializer get() {
    // DebugEligibility is taken from its provider eagerly on each call, before the initializer
    // exists. The debug flags in CoilInitializer_Factory are wrapped in a Lazy instead.
    return newInstance(appScopeProvider.get(), ioProvider.get(), debugEligibilityProvider.get());
  }

  public static UpdateDownloaderInitializer_Factory create(
      Provider<CoroutineScope> appScopeProvider, Provider<CoroutineDispatcher> ioProvider,
      Provider<DebugEligibility> debugEligibilityProvider) {
    return new UpdateDownloaderInitializer_Factory(appScopeProvider, ioProvider, debugEligibilityProvider);
  }

  public static UpdateDownloaderInitializer newInstance(CoroutineScope appScope,
      CoroutineDispatcher ioDispatcher, DebugEligibility debugEligibility) {
    return new UpdateDownloaderInitializer(appScope, ioDispatcher, debugEligibility);
  }
}
