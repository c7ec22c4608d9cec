package com.talbevio.network.core.di.modules

import com.talbevio.network.core.di.annotations.DeviceType
import com.talbevio.network.core.utils.BaseUrlInterceptor
import com.talbevio.network.core.utils.BaseUrlProvider
import com.talbevio.network.core.utils.addNetworkAdapters
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The Moshi, OkHttp client and Retrofit that every API of the app shares.
 */
@Module
@InstallIn(SingletonComponent::class)
object SharedNetworkModule {

    private const val TIMEOUT_SECONDS = 30L

    @Provides
    @DeviceType
    fun provideDeviceType(): String = "androidtv"

    @Provides
    @Singleton
    fun provideMoshi(): Moshi = Moshi.Builder()
        .addNetworkAdapters()
        .build()

    /**
     * The base URL is applied first, so the interceptors of the set (see [InterceptorsModule])
     * already see the address the call goes to.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(
        baseUrlProvider: BaseUrlProvider,
        interceptors: Set<@JvmSuppressWildcards Interceptor>,
    ): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .addInterceptor(BaseUrlInterceptor(baseUrlProvider))
        .apply { interceptors.forEach { addInterceptor(it) } }
        .build()

    /**
     * Built on a placeholder base URL: each call goes to the base URL that [BaseUrlProvider] gives
     * at the time of the call (see [BaseUrlInterceptor]).
     */
    @Provides
    @Singleton
    fun provideRetrofit(
        okHttpClient: OkHttpClient,
        moshi: Moshi,
    ): Retrofit = Retrofit.Builder()
        .baseUrl(BaseUrlInterceptor.PLACEHOLDER_BASE_URL)
        .client(okHttpClient)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()
}
