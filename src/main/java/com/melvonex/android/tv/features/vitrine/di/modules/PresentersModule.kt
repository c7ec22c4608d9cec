package com.melvonex.android.tv.features.vitrine.di.modules

import androidx.leanback.widget.ArrayObjectAdapter
import com.melvonex.android.core.utils.TypefaceHelper
import com.melvonex.android.tv.features.vitrine.di.annotations.SettingsArrayObjectAdapter
import com.melvonex.listrowfactory.presenters.SettingCardPresenter
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Card adapters of the vitrine's settings row.
 */
@Module
@InstallIn(SingletonComponent::class)
object PresentersModule {
    /**
     * A new adapter of settings cards for each settings row.
     */
    @Provides
    @SettingsArrayObjectAdapter
    fun provideSettingsArrayObjectAdapter(typefaceHelper: TypefaceHelper): ArrayObjectAdapter =
        ArrayObjectAdapter(SettingCardPresenter(typefaceHelper))
}
