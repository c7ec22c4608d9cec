/*
 * Builds DirectLoginRepositoryDefault objects for dependency injection from six injected
 * providers. These are a coroutine dispatcher, three NullableInputMapper instances that turn
 * network login models into domain models, the DirectLoginApi and a LocaleProvider. The
 * constructor only stores the providers, and nothing is fetched from them until get() runs. Each
 * get() call asks every provider for a value in constructor order and hands the values to
 * newInstance, which calls the repository constructor directly. create() and newInstance() are
 * static, so wiring code can build the factory or a repository without going through the instance
 * fields.
 */
package com.melvonex.android.data.features.directLogin.repository;

import com.melvonex.android.core.language.LocaleProvider;
import com.melvonex.android.data.core.utils.mappers.NullableInputMapper;
import com.melvonex.android.domain.features.directLogin.model.LoginGUID;
import com.melvonex.android.domain.features.directLogin.model.SyncVerify;
import com.melvonex.android.domain.features.directLogin.model.VerifyCode;
import com.talbevio.network.features.directLogin.DirectLoginApi;
import com.talbevio.network.features.directLogin.model.NetworkLoginGUID;
import com.talbevio.network.features.directLogin.model.NetworkSyncVerify;
import com.talbevio.network.features.directLogin.model.NetworkVerifyCode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier recorded here is IoDispatcher, which is how the CoroutineDispatcher given to the
 * repository is told apart from other dispatcher bindings.
 */
@ScopeMetadata
@QualifierMetadata("com.melvonex.android.core.di.IoDispatcher")
@DaggerGenerated
public final class DirectLoginRepositoryDefault_Factory implements Factory<DirectLoginRepositoryDefault> {
    /**
     * Supplies the dispatcher bound under the IoDispatcher qualifier.
     */
    public final Provider<CoroutineDispatcher> ioDispatcherProvider;

    /**
     * The three mapper providers differ only in their type arguments, each pairing one network
     * model with its domain model: verify code, login GUID and sync verify.
     */
    public final Provider<NullableInputMapper<NetworkVerifyCode, VerifyCode>> directLoginDataMapperProvider;

    public final Provider<NullableInputMapper<NetworkLoginGUID, LoginGUID>> loginGUIDMapperProvider;

    public final Provider<NullableInputMapper<NetworkSyncVerify, SyncVerify>> directLoginSyncVerifyMapperProvider;

    public final Provider<DirectLoginApi> directLoginApiProvider;

    public final Provider<LocaleProvider> localeProvider;

    public DirectLoginRepositoryDefault_Factory(
        Provider<CoroutineDispatcher> ioDispatcherProvider,
        Provider<NullableInputMapper<NetworkVerifyCode, VerifyCode>> directLoginDataMapperProvider,
        Provider<NullableInputMapper<NetworkLoginGUID, LoginGUID>> loginGUIDMapperProvider,
        Provider<NullableInputMapper<NetworkSyncVerify, SyncVerify>> directLoginSyncVerifyMapperProvider,
        Provider<DirectLoginApi> directLoginApiProvider, Provider<LocaleProvider> localeProvider) {
        this.ioDispatcherProvider = ioDispatcherProvider;
        this.directLoginDataMapperProvider = directLoginDataMapperProvider;
        this.loginGUIDMapperProvider = loginGUIDMapperProvider;
        this.directLoginSyncVerifyMapperProvider = directLoginSyncVerifyMapperProvider;
        this.directLoginApiProvider = directLoginApiProvider;
        this.localeProvider = localeProvider;
    }

    @Override
    public DirectLoginRepositoryDefault get() {
        // A new repository is built on every call, and get() caches nothing, so any reuse across
        // calls depends on whoever holds this factory.
        return newInstance(ioDispatcherProvider.get(), directLoginDataMapperProvider.get(), loginGUIDMapperProvider.get(), directLoginSyncVerifyMapperProvider.get(), directLoginApiProvider.get(), localeProvider.get());
    }

    /**
     * Static entry point for wiring code, equivalent to calling the constructor with the same six
     * providers.
     */
    public static DirectLoginRepositoryDefault_Factory create(
        Provider<CoroutineDispatcher> ioDispatcherProvider,
        Provider<NullableInputMapper<NetworkVerifyCode, VerifyCode>> directLoginDataMapperProvider,
        Provider<NullableInputMapper<NetworkLoginGUID, LoginGUID>> loginGUIDMapperProvider,
        Provider<NullableInputMapper<NetworkSyncVerify, SyncVerify>> directLoginSyncVerifyMapperProvider,
        Provider<DirectLoginApi> directLoginApiProvider, Provider<LocaleProvider> localeProvider) {
        return new DirectLoginRepositoryDefault_Factory(ioDispatcherProvider, directLoginDataMapperProvider, loginGUIDMapperProvider, directLoginSyncVerifyMapperProvider, directLoginApiProvider, localeProvider);
    }

    /**
     * Argument order must match the DirectLoginRepositoryDefault constructor exactly, since this
     * method forwards its parameters to it by position.
     */
    public static DirectLoginRepositoryDefault newInstance(CoroutineDispatcher ioDispatcher,
        NullableInputMapper<NetworkVerifyCode, VerifyCode> directLoginDataMapper,
        NullableInputMapper<NetworkLoginGUID, LoginGUID> loginGUIDMapper,
        NullableInputMapper<NetworkSyncVerify, SyncVerify> directLoginSyncVerifyMapper,
        DirectLoginApi directLoginApi, LocaleProvider localeProvider) {
        return new DirectLoginRepositoryDefault(ioDispatcher, directLoginDataMapper, loginGUIDMapper, directLoginSyncVerifyMapper, directLoginApi, localeProvider);
    }
}
