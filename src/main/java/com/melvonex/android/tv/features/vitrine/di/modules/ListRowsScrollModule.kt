package com.melvonex.android.tv.features.vitrine.di.modules

import com.melvonex.android.tv.features.vitrine.more.BrowseFragmentScrollHandler
import com.melvonex.android.tv.features.vitrine.more.BrowseFragmentScrollHandlerDefault
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Remembers where in the rows the user was, in the view model's saved state.
 */
@Module
@InstallIn(ViewModelComponent::class)
interface ListRowsScrollModule {
    @Binds
    fun bindBrowseFragmentScrollHandler(handler: BrowseFragmentScrollHandlerDefault): BrowseFragmentScrollHandler
}
