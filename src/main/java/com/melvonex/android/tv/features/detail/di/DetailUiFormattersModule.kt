/*
 * Tells Hilt which implementation to inject for five detail-screen binder interfaces, at
 * application scope. Each abstract @Binds method maps a class that has an @Inject constructor to
 * its interface; Dagger generates the wiring, so these methods are never called directly.
 */
package com.melvonex.android.tv.features.detail.di

import androidx.compose.runtime.internal.StabilityInferred
import com.melvonex.android.tv.features.detail.formatters.BookmarkUiBinder
import com.melvonex.android.tv.features.detail.formatters.BookmarkUiBinderImpl
import com.melvonex.android.tv.features.detail.formatters.MovieMessageUiBinder
import com.melvonex.android.tv.features.detail.formatters.MovieMessageUiBinderImpl
import com.melvonex.android.tv.features.detail.formatters.RateUiBinder
import com.melvonex.android.tv.features.detail.formatters.RateUiBinderImpl
import com.melvonex.android.tv.features.detail.formatters.TagUiBinder
import com.melvonex.android.tv.features.detail.formatters.TagUiBinderImpl
import com.melvonex.android.tv.features.detail.formatters.ThemeUiBinder
import com.melvonex.android.tv.features.detail.formatters.ThemeUiBinderImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Singleton bindings for the detail presentation formatters/binders.
 */
@Module
@InstallIn(SingletonComponent::class)
@StabilityInferred(parameters = 1)
internal abstract class DetailUiFormattersModule {

    @Binds
    @Singleton
    abstract fun bindTagUiBinder(categoriesUiBinderImpl: TagUiBinderImpl): TagUiBinder

    @Binds
    @Singleton
    abstract fun bindRateUiBinder(rateUiBinderImpl: RateUiBinderImpl): RateUiBinder

    /**
     * The ThemeUiBinder bound here is also what MovieMessageUiBinderImpl receives in its
     * constructor, so both use the same single instance.
     */
    @Binds
    @Singleton
    abstract fun bindThemeUiBinder(themeUiBinderImpl: ThemeUiBinderImpl): ThemeUiBinder

    @Binds
    @Singleton
    abstract fun bindMovieMessageUiBinder(movieMessageUiBinderImpl: MovieMessageUiBinderImpl): MovieMessageUiBinder

    @Binds
    @Singleton
    abstract fun bindBookmarkUiBinder(bookmarkUiBinderImpl: BookmarkUiBinderImpl): BookmarkUiBinder
}
