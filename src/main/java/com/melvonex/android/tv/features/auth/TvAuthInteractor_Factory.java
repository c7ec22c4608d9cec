/*
 * Builds TvAuthInteractor for Dagger from six providers: a coroutine scope, an IO dispatcher, a
 * profile manager, a menu database manager, a last-request DAO and a device info wrapper. create
 * and the constructor only store the providers, and none of them is called until get. Each get
 * call resolves the scope and dispatcher at once, and passes the other four providers through
 * DoubleCheck.b as Lazy handles.
 */
package com.melvonex.android.tv.features.auth;

import com.melvonex.android.data.features.cache.LastRequestDao;
import com.melvonex.android.tv.core.utils.useragent.DeviceInfoWrapper;
import com.melvonex.shared.features.menu.MenuDbManager;
import com.melvonex.shared.features.profile.ProfileManager;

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
 * Records the two qualifiers, application scope and IO dispatcher, that are attached to the scope
 * and dispatcher dependencies.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.melvonex.android.core.di.ApplicationScope",
    "com.melvonex.android.core.di.IoDispatcher"
})
@DaggerGenerated
public final class TvAuthInteractor_Factory implements Factory<TvAuthInteractor> {
    public final Provider<CoroutineScope> scopeProvider;

    public final Provider<CoroutineDispatcher> ioDispatcherProvider;

    public final Provider<ProfileManager> profileManagerProvider;

    public final Provider<MenuDbManager> menuDbManagerProvider;

    public final Provider<LastRequestDao> lastRequestStoreProvider;

    public final Provider<DeviceInfoWrapper> deviceInfoWrapperProvider;

    // Stores the providers in parameter order; get reads them in that same order.
    public TvAuthInteractor_Factory(Provider<CoroutineScope> scopeProvider,
                                    Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<ProfileManager> profileManagerProvider, Provider<MenuDbManager> menuDbManagerProvider, Provider<LastRequestDao> lastRequestStoreProvider, Provider<DeviceInfoWrapper> deviceInfoWrapperProvider) {
        this.scopeProvider = scopeProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
        this.profileManagerProvider = profileManagerProvider;
        this.menuDbManagerProvider = menuDbManagerProvider;
        this.lastRequestStoreProvider = lastRequestStoreProvider;
        this.deviceInfoWrapperProvider = deviceInfoWrapperProvider;
    }

    @Override
    public TvAuthInteractor get() {
        // Only the scope and dispatcher providers are called here. The other four are passed
        // through DoubleCheck.b and handed on as Lazy values, matching the parameter types of
        // newInstance.
        return newInstance(scopeProvider.get(), ioDispatcherProvider.get(), DoubleCheck.b(profileManagerProvider), DoubleCheck.b(menuDbManagerProvider), DoubleCheck.b(lastRequestStoreProvider), DoubleCheck.b(deviceInfoWrapperProvider));
    }

    public static TvAuthInteractor_Factory create(Provider<CoroutineScope> scopeProvider,
                                                  Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<ProfileManager> profileManagerProvider, Provider<MenuDbManager> menuDbManagerProvider, Provider<LastRequestDao> lastRequestStoreProvider, Provider<DeviceInfoWrapper> deviceInfoWrapperProvider) {
        return new TvAuthInteractor_Factory(scopeProvider, ioDispatcherProvider, profileManagerProvider, menuDbManagerProvider, lastRequestStoreProvider, deviceInfoWrapperProvider);
    }

    // The static path that get uses; it also builds the interactor directly from an already
    // resolved scope, an already resolved dispatcher and four Lazy handles, with no providers
    // involved.
    public static TvAuthInteractor newInstance(CoroutineScope scope, CoroutineDispatcher ioDispatcher, Lazy<ProfileManager> profileManager, Lazy<MenuDbManager> menuDbManager, Lazy<LastRequestDao> lastRequestStore, Lazy<DeviceInfoWrapper> deviceInfoWrapper) {
        return new TvAuthInteractor(scope, ioDispatcher, profileManager, menuDbManager, lastRequestStore, deviceInfoWrapper);
    }
}
