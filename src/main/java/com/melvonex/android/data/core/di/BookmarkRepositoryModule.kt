/*
 * Binds BookmarkRepositoryDefault as the app-wide BookmarkRepository, and @Singleton makes every
 * injection point in the singleton component share one instance.
 */
package com.melvonex.android.data.core.di

import com.melvonex.android.data.features.bookmark.BookmarkRepositoryDefault
import com.melvonex.android.domain.features.player.bookmark.BookmarkRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class BookmarkRepositoryModule {

    @Binds
    @Singleton
    abstract fun bindBookmarkRepository(
        repository: BookmarkRepositoryDefault
    ): BookmarkRepository
}
