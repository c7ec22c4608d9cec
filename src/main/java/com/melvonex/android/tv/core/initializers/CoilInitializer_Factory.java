/*
 * Builds CoilInitializer instances from three providers: an application-wide coroutine scope, an
 * I/O dispatcher and debug flags. get() resolves the scope and the dispatcher at once. The flags
 * are passed on as a Lazy, so DebugFlags is only obtained when the initializer first asks for it.
 */
package com.melvonex.android.tv.core.initializers;

import com.melvonex.android.domain.features.flags.DebugFlags;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * The two strings name the qualifier annotations that choose which CoroutineScope and
 * CoroutineDispatcher bindings feed the providers below.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.melvonex.android.core.di.ApplicationScope",
    "com.melvonex.android.core.di.IoDispatcher"
})
@DaggerGenerated
public final class CoilInitializer_Factory implements Factory<CoilInitializer> {
  public final Provider<CoroutineScope> appScopeProvider;

  public final Provider<CoroutineDispatcher> ioProvider;

  public final Provider<DebugFlags> debugFlagsProvider;

  public CoilInitializer_Factory(Provider<CoroutineScope> appScopeProvider,
      Provider<CoroutineDispatcher> ioProvider, Provider<DebugFlags> debugFlagsProvider) {
    this.appScopeProvider = appScopeProvider;
    this.ioProvider = ioProvider;
    this.debugFlagsProvider = debugFlagsProvider;
  }

  @Override
  public CoilInitializer get() {
    // Each call builds a new CoilInitializer. DoubleCheck.lazy keeps the first DebugFlags value
    // inside that Lazy, so later reads through it get the same instance.
    return newInstance(appScopeProvider.get(), ioProvider.get(), DoubleCheck.lazy(debugFlagsProvider));
  }

  public static CoilInitializer_Factory create(Provider<CoroutineScope> appScopeProvider,
      Provider<CoroutineDispatcher> ioProvider, Provider<DebugFlags> debugFlagsProvider) {
    return new CoilInitializer_Factory(appScopeProvider, ioProvider, debugFlagsProvider);
  }

  public static CoilInitializer newInstance(CoroutineScope appScope, CoroutineDispatcher io,
      Lazy<DebugFlags> debugFlags) {
    return new CoilInitializer(appScope, io, debugFlags);
  }
}
