/*
 * Binds DebugFlags to DebugFlagsDefault app-wide, and the singleton scope makes every injection
 * share one instance.
 */
package com.melvonex.shared.features.flags

import com.melvonex.android.domain.features.flags.DebugFlags
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class DebugFlagsModule {

    @Binds
    @Singleton
    abstract fun bindDebugFlags(impl: DebugFlagsDefault): DebugFlags
}
