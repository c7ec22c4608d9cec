package com.melvonex.android.tv.features.vitrine.di.modules

import com.melvonex.android.domain.features.list.ClickActionHandler
import com.melvonex.android.tv.features.vitrine.TvClickActionHandler
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Clicks on cards and buttons open screens through the activity's click action handler.
 */
@Module
@InstallIn(ActivityComponent::class)
interface VitrineClickActionModule {
    @Binds
    fun bindClickActionHandler(tvClickActionHandler: TvClickActionHandler): ClickActionHandler
}
