package com.melvonex.android.data.features.menu.mappers

import com.melvonex.android.data.core.utils.mappers.ListMapper
import com.melvonex.android.domain.features.menu.models.HeaderMenuItem
import com.talbevio.network.features.menu.NetworkMenu
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * A Dagger Hilt module to bind [MenuListDataMapper] as [ListMapper] interface.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class MenuListMappersModule {
    /**
     * Binds [MenuListDataMapper] as [ListMapper] interface.
     * @param impl The [MenuListDataMapper] implementation.
     * @return The [ListMapper] interface.
     */
    @Singleton
    @Binds
    abstract fun bindListMapper(impl: MenuListDataMapper): ListMapper<NetworkMenu, HeaderMenuItem>
}
