/*
 * Contributes TvAuthInterceptor to the Dagger multibound Set<Interceptor> instead of binding
 * Interceptor directly, so other modules can add interceptors beside it.
 */
package com.melvonex.android.tv.core.di.modules

import com.melvonex.android.tv.core.utils.network.TvAuthInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import okhttp3.Interceptor

/**
 * Adds the app's interceptors to the shared OkHttp client's set.
 */
@Module
@InstallIn(SingletonComponent::class)
object InterceptorsModule {
    /**
     * Returns the injected instance unchanged; the provider only widens its type to Interceptor.
     */
    @Provides
    @IntoSet
    fun provideAuthInterceptor(interceptor: TvAuthInterceptor): Interceptor = interceptor
}
