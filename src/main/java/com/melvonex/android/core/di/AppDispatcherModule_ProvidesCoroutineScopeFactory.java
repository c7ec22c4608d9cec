/*
 * Supplies a CoroutineScope to the Dagger graph by taking a CoroutineDispatcher from an injected
 * provider and passing it to the application module's scope method. get() and the static
 * providesCoroutineScope follow the same path, so code that already holds a dispatcher can skip
 * the provider. Nothing is cached here, so each get() calls the module method again.
 */
package com.melvonex.android.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata(
        value = "javax.inject.Singleton"
)
@QualifierMetadata(
        value = {"com.melvonex.android.core.di.ApplicationScope", "com.melvonex.android.core.di.DefaultDispatcher"}
)
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AppDispatcherModule_ProvidesCoroutineScopeFactory implements Factory<CoroutineScope> {
    // The dispatcher is only fetched inside get(), not when the factory is constructed.
    public final Provider<CoroutineDispatcher> dispatcherProvider;

    public AppDispatcherModule_ProvidesCoroutineScopeFactory(
            Provider<CoroutineDispatcher> dispatcherProvider) {
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public CoroutineScope get() {
        return providesCoroutineScope(dispatcherProvider.get());
    }

    public static AppDispatcherModule_ProvidesCoroutineScopeFactory create(
            Provider<CoroutineDispatcher> dispatcherProvider) {
        return new AppDispatcherModule_ProvidesCoroutineScopeFactory(dispatcherProvider);
    }

    // The module's result goes through Preconditions.f before it is returned.
    public static CoroutineScope providesCoroutineScope(CoroutineDispatcher dispatcher) {
        return Preconditions.f(AppDispatcherModule.INSTANCE.provideApplicationScope(dispatcher));
    }
}
