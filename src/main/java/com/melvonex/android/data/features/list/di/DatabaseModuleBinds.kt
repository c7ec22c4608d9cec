/*
 * Makes Hilt supply MoviesRoomDatabase wherever MoviesDatabase is injected within
 * SingletonComponent.
 */
package com.melvonex.android.data.features.list.di

import com.melvonex.android.data.features.list.MoviesDatabase
import com.melvonex.android.data.features.list.MoviesRoomDatabase
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class DatabaseModuleBinds {
    /**
     * Has no body; Dagger must be able to build MoviesRoomDatabase itself, for example through an
     * injectable constructor.
     */
    @Binds
    abstract fun bindMoviesDatabase(db: MoviesRoomDatabase): MoviesDatabase
}
