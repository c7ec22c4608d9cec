/*
 * Hilt module, installed in SingletonComponent, that binds BookmarkToggleDataMapper as the
 * NullableInputMapper turning NetworkBookmarkToggle into BookmarkToggle.
 */
package com.melvonex.android.data.core.di

import com.melvonex.android.data.core.utils.mappers.NullableInputMapper
import com.melvonex.android.data.features.bookmark.mappers.BookmarkToggleDataMapper
import com.melvonex.android.domain.features.player.bookmark.BookmarkToggle
import com.talbevio.network.features.bookmark.model.NetworkBookmarkToggle
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class BookmarkMapperModule {
    @Binds
    @Singleton
    abstract fun bindBookmarkToggleMapper(
        mapper: BookmarkToggleDataMapper,
    ): NullableInputMapper<NetworkBookmarkToggle, BookmarkToggle>
}
