package com.melvonex.shared.features.category

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * One presenter per view model, so each screen keeps its own refresh state.
 */
@Module
@InstallIn(ViewModelComponent::class)
abstract class CategoryModule {

    @Binds
    abstract fun bindCategoryPresenter(impl: CategoryPresenterDefault): CategoryPresenter
}
