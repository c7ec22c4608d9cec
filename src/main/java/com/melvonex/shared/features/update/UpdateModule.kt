/*
 * Binds the default implementations to FileUpdate and UpdateFileDownloader, so the whole app
 * shares one instance of each.
 */
package com.melvonex.shared.features.update

import com.melvonex.update.FileUpdate

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class UpdateModule {

    @Binds
    @Singleton
    abstract fun bindFileUpdate(impl: FileUpdateDefault): FileUpdate

    @Binds
    @Singleton
    abstract fun bindFileDownloader(impl: UpdateFileDownloaderDefault): UpdateFileDownloader

}
