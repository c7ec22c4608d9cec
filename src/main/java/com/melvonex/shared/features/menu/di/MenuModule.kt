/*
 * Hilt module that binds MenuDbManager to MenuDbManagerImpl in the singleton component.
 */
package com.melvonex.shared.features.menu.di

import com.melvonex.shared.features.menu.MenuDbManager
import com.melvonex.shared.features.menu.MenuDbManagerImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal abstract class MenuModule {
    @Binds
    @Singleton
    abstract fun bindMenuDbManager(impl: MenuDbManagerImpl): MenuDbManager
}
