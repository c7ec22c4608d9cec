/*
 * Provides one application-wide CoroutineScope, qualified as ApplicationScope and running on the
 * injected default dispatcher.
 */
package com.melvonex.android.core.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@InstallIn(SingletonComponent::class)
@Module
object AppDispatcherModule {
    /**
     * With SupervisorJob, one failing child coroutine does not cancel the scope or its siblings;
     * Singleton makes every injection share this scope.
     */
    @ApplicationScope
    @Provides
    @Singleton
    fun provideApplicationScope(
        @DefaultDispatcher defaultDispatcher: CoroutineDispatcher,
    ): CoroutineScope = CoroutineScope(SupervisorJob() + defaultDispatcher)
}
