/*
 * Binds PreRollStuckHandlerImpl as PreRollStuckHandler in the fragment component, so injections
 * within one fragment share one instance.
 */
package com.melvonex.android.tv.features.advertise

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.scopes.FragmentScoped

@Module
@InstallIn(FragmentComponent::class)
abstract class PreRollStuckHandlerModule {

    @Binds
    @FragmentScoped
    abstract fun bindPreRollStuckHandler(preRollStuckHandlerImpl: PreRollStuckHandlerImpl): PreRollStuckHandler
}
