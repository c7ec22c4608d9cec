/*
 * Binds the domain MenuListRepository interface to the data-layer MenuListRepositoryImpl, and the
 * @Singleton on the binding makes every injection point across the app share one instance.
 */
package com.melvonex.android.data.core.di

import com.melvonex.android.data.features.menu.repository.MenuListRepositoryImpl
import com.melvonex.android.domain.features.menu.repository.MenuListRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class MenuListRepositoryModule {

    @Binds
    @Singleton
    abstract fun bindMenuListRepository(
        impl: MenuListRepositoryImpl
    ): MenuListRepository
}
