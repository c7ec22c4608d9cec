/*
 * Registers the menu mappers and the menu cache in Hilt's singleton component, so MenuCache and
 * its consumers receive them by interface type. The two abstract binding methods expose the
 * concrete mappers as the Mapper2 and Mapper types that MenuCache's constructor asks for. The
 * nested object then supplies MenuCache as the Cache interface.
 */
package com.melvonex.android.data.features.menu

import com.melvonex.android.data.core.utils.Cache
import com.melvonex.android.data.core.utils.mappers.Mapper
import com.melvonex.android.data.core.utils.mappers.Mapper2
import com.melvonex.android.data.features.list.di.MenuLoadKey
import com.melvonex.android.data.features.menu.entities.MenuItemEntity
import com.melvonex.android.data.features.menu.mappers.EntityToMenuItemMapper
import com.melvonex.android.data.features.menu.mappers.NetworkMenuToEntityMapper
import com.melvonex.android.domain.features.menu.models.HeaderMenuItem
import com.talbevio.network.features.menu.NetworkMenu
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal abstract class MenuModule {
    @Binds
    abstract fun bindNetworkMenuToEntityMapper(impl: NetworkMenuToEntityMapper): Mapper2<NetworkMenu, MenuLoadKey, MenuItemEntity>

    @Binds
    abstract fun bindEntityToMenuItemMapper(impl: EntityToMenuItemMapper): Mapper<MenuItemEntity, HeaderMenuItem>

    /**
     * Provided rather than bound: kapt's stubs give the implementation's supertype a
     * wildcard that this type lacks, which @Binds rejects.
     */
    @Module
    @InstallIn(SingletonComponent::class)
    object Provided {
        // Scoped to the singleton component, so every injection of this Cache type shares one
        // MenuCache instance.
        @Provides
        @Singleton
        fun bindCache(menuCache: MenuCache): Cache<MenuLoadKey, List<NetworkMenu>, List<HeaderMenuItem>> = menuCache
    }
}
