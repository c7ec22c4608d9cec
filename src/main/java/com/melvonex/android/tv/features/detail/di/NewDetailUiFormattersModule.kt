/*
 * Binds MovieUiBinder to MovieUiBinderImpl in the fragment component, so it can be injected only
 * from fragment-level code.
 */
package com.melvonex.android.tv.features.detail.di

import androidx.compose.runtime.internal.StabilityInferred
import com.melvonex.android.tv.features.detail.formatters.MovieUiBinder
import com.melvonex.android.tv.features.detail.formatters.MovieUiBinderImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

/**
 * Fragment-scoped detail bindings.
 */
@Module
@InstallIn(FragmentComponent::class)
@StabilityInferred(parameters = 1)
abstract class NewDetailUiFormattersModule {

    /**
     * With no scope annotation, each injection creates a new MovieUiBinderImpl.
     */
    @Binds
    abstract fun bindMovieUiBinder(binder: MovieUiBinderImpl): MovieUiBinder

}
