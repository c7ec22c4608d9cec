/*
 * Hilt module, installed in the singleton component, that binds the locale interfaces to their TV
 * implementations for injection sites.
 */
package com.melvonex.android.tv.features.locale

import com.melvonex.android.core.language.LocaleProvider
import com.melvonex.android.core.utils.TypefaceHelper
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class LocaleModule {

    /**
     * Only this binding is scoped, so a single LanguageProviderTV, with its eagerly collected
     * state flow, is shared across the app.
     */
    @[Binds Singleton]
    abstract fun bindLanguageProvider(tv: LanguageProviderTV): LanguageProvider

    @Binds
    abstract fun bindLocaleHelper(mobile: LocaleHelperImpl): LocaleHelper

    @Binds
    abstract fun bindLocaleProvider(tv: LocaleProviderTV): LocaleProvider

    @Binds
    abstract fun bindTypefaceHelper(
        tv: TypefaceHelperImpl,
    ): TypefaceHelper
}
