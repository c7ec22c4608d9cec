/*
 * Supplies RecommendationWorkerInitializer objects. get() pulls the qualified application scope
 * and I/O dispatcher from its providers and passes them to newInstance(), which calls the
 * constructor. create() is the static way to build this factory from those two providers and
 * resolves nothing itself.
 */
package com.melvonex.android.tv.core.initializers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * These qualifier names tell the injector which scope and which dispatcher binding back the two
 * providers.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.melvonex.android.core.di.ApplicationScope",
    "com.melvonex.android.core.di.IoDispatcher"
})
@DaggerGenerated
public final class RecommendationWorkerInitializer_Factory implements Factory<RecommendationWorkerInitializer> {
  public final Provider<CoroutineScope> appScopeProvider;

  public final Provider<CoroutineDispatcher> ioProvider;

  public RecommendationWorkerInitializer_Factory(Provider<CoroutineScope> appScopeProvider,
      Provider<CoroutineDispatcher> ioProvider) {
    this.appScopeProvider = appScopeProvider;
    this.ioProvider = ioProvider;
  }

  @Override
  public RecommendationWorkerInitializer get() {
    // Nothing is cached here, so every call reads both providers again and returns a fresh
    // initializer.
    return newInstance(appScopeProvider.get(), ioProvider.get());
  }

  public static RecommendationWorkerInitializer_Factory create(
      Provider<CoroutineScope> appScopeProvider, Provider<CoroutineDispatcher> ioProvider) {
    return new RecommendationWorkerInitializer_Factory(appScopeProvider, ioProvider);
  }

  public static RecommendationWorkerInitializer newInstance(CoroutineScope appScope,
      CoroutineDispatcher ioDispatcher) {
    return new RecommendationWorkerInitializer(appScope, ioDispatcher);
  }
}
