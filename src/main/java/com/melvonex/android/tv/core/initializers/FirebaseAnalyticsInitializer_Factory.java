/*
 * Builds FirebaseAnalyticsInitializer instances by reading an application coroutine scope and an
 * I/O dispatcher from their providers each time get() runs. create() only wraps the two providers
 * in a factory, and get() reaches the constructor through newInstance().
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
 * The strings name the qualifiers that pick the application scope binding and the I/O dispatcher
 * binding.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.melvonex.android.core.di.ApplicationScope",
    "com.melvonex.android.core.di.IoDispatcher"
})
@DaggerGenerated
public final class FirebaseAnalyticsInitializer_Factory implements Factory<FirebaseAnalyticsInitializer> {
  public final Provider<CoroutineScope> appScopeProvider;

  public final Provider<CoroutineDispatcher> ioProvider;

  public FirebaseAnalyticsInitializer_Factory(Provider<CoroutineScope> appScopeProvider,
      Provider<CoroutineDispatcher> ioProvider) {
    this.appScopeProvider = appScopeProvider;
    this.ioProvider = ioProvider;
  }

  @Override
  public FirebaseAnalyticsInitializer get() {
    // Both providers are read on every call, so each result is a new initializer built from
    // whatever those providers return at that moment.
    return newInstance(appScopeProvider.get(), ioProvider.get());
  }

  public static FirebaseAnalyticsInitializer_Factory create(
      Provider<CoroutineScope> appScopeProvider, Provider<CoroutineDispatcher> ioProvider) {
    return new FirebaseAnalyticsInitializer_Factory(appScopeProvider, ioProvider);
  }

  public static FirebaseAnalyticsInitializer newInstance(CoroutineScope appScope,
      CoroutineDispatcher ioDispatcher) {
    return new FirebaseAnalyticsInitializer(appScope, ioDispatcher);
  }
}
