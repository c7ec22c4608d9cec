package com.talbevio.network.core.di.modules

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.Multibinds
import okhttp3.Interceptor

/**
 * The interceptors of the shared OkHttp client. The app adds its own to this set with
 * `@Provides @IntoSet fun ...(): Interceptor` (its subclass of BasicAuthInterceptor among them);
 * the set may also stay empty.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class InterceptorsModule {

    @Multibinds
    abstract fun interceptors(): Set<Interceptor>
}
