/*
 * Binds three vitrine interfaces to their implementations in each fragment's component, so the
 * implementations can use fragment-level dependencies.
 */
package com.melvonex.android.tv.features.vitrine.di.modules

import androidx.leanback.widget.OnItemViewClickedListener
import com.melvonex.android.tv.features.vitrine.GridItemsListeners
import com.melvonex.android.tv.features.vitrine.GridItemsListenersImpl
import com.melvonex.android.tv.features.vitrine.SettingsListRowHelper
import com.melvonex.android.tv.features.vitrine.SettingsListRowHelperImpl
import com.melvonex.android.tv.features.vitrine.di.annotations.VitrineItemClickedListener
import com.melvonex.android.tv.features.vitrine.listeners.VitrineItemViewClickedListener
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

/**
 * Listeners and helpers of the vitrine's browse fragments.
 */
@Module
@InstallIn(FragmentComponent::class)
interface VitrineListenersModule {
    /**
     * Qualified so it stays apart from any other OnItemViewClickedListener binding. Injection
     * sites must carry the same qualifier, as GridVitrineFragment does.
     */
    @Binds
    @VitrineItemClickedListener
    fun bindVitrineItemClickedListener(listener: VitrineItemViewClickedListener): OnItemViewClickedListener

    @Binds
    fun bindGridItemsListeners(gridItemsListenersImpl: GridItemsListenersImpl): GridItemsListeners

    @Binds
    fun bindSettingsListRowHelper(settingsListRowHelperImpl: SettingsListRowHelperImpl): SettingsListRowHelper
}
