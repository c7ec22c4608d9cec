/*
 * Hilt bindings installed in the ViewModel component that make the two filter formatter interfaces
 * injectable. Each interface resolves to its Impl class, and Hilt must be able to construct that
 * class.
 */
package com.melvonex.android.tv.features.filter.di

import com.melvonex.android.tv.features.filter.FilterGuidedActionsFormatter
import com.melvonex.android.tv.features.filter.FilterGuidedActionsFormatterImpl
import com.melvonex.android.tv.features.filter.child.ChildFilterActionFormatter
import com.melvonex.android.tv.features.filter.child.ChildFilterActionFormatterImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Turns the filters into the rows of the filter pages.
 */
@Module
@InstallIn(ViewModelComponent::class)
interface FilterModule {
    /**
     * A request for FilterGuidedActionsFormatter receives FilterGuidedActionsFormatterImpl.
     */
    @Binds
    fun bindFilterGuidedActionsFormatter(impl: FilterGuidedActionsFormatterImpl): FilterGuidedActionsFormatter

    /**
     * The same binding for the child filter page's formatter.
     */
    @Binds
    fun bindChildFilterActionFormatter(impl: ChildFilterActionFormatterImpl): ChildFilterActionFormatter
}
