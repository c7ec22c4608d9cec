/*
 * Binds VitrineCache as the singleton Cache<VitrineLoadKey, ListResponse, Vitrine>, so consumers
 * injecting that exact generic type receive one shared VitrineCache.
 */
package com.melvonex.android.data.features.list.di

import com.melvonex.android.data.core.utils.Cache
import com.melvonex.android.domain.features.list.models.Vitrine
import com.talbevio.network.features.vitrine.ListResponse

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface VitrineModule {

    @Singleton
    @Binds
    fun bindVitrineCache(vitrine: VitrineCache):
            Cache<VitrineLoadKey, ListResponse, Vitrine>
}
