/*
 * Hilt module, installed in SingletonComponent, that binds nine mapper classes for the
 * NetworkExplorer tree to their interface types, all as @Singleton. Single-object conversions use
 * NullableInputMapper, and list conversions (glances, actions and badges) use NullableListMapper.
 * The nested types follow the model nesting, from Explorer down through Glance, Badges and
 * ReelOptions. Every key differs in its type arguments, so Dagger can tell the bindings apart.
 */
package com.melvonex.android.data.core.di

import com.melvonex.android.data.core.utils.mappers.NullableInputMapper
import com.melvonex.android.data.core.utils.mappers.NullableListMapper
import com.melvonex.android.data.features.explorer.mapper.ActionsListMapper
import com.melvonex.android.data.features.explorer.mapper.BadgeListMapper
import com.melvonex.android.data.features.explorer.mapper.BadgesMapper
import com.melvonex.android.data.features.explorer.mapper.ExplorerLinksMapper
import com.melvonex.android.data.features.explorer.mapper.ExplorerMapper
import com.melvonex.android.data.features.explorer.mapper.GlanceListMapper
import com.melvonex.android.data.features.explorer.mapper.ReelOptionsMapper
import com.melvonex.android.data.features.explorer.mapper.SwipeMapper
import com.melvonex.android.data.features.explorer.mapper.TrailerMapper
import com.melvonex.android.domain.features.explorer.models.Explorer
import com.talbevio.network.features.explorer.NetworkExplorer
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class ExplorerMappersModule {

    /**
     * Top-level binding for converting a whole NetworkExplorer into Explorer.
     */
    @Binds
    @Singleton
    abstract fun bindExplorerMapper(
        mapper: ExplorerMapper
    ): NullableInputMapper<NetworkExplorer, Explorer>

    /**
     * Binding for converting lists of NetworkExplorer.Glance into Explorer.Glance.
     */
    @Binds
    @Singleton
    abstract fun bindGlanceListMapper(
        mapper: GlanceListMapper
    ): NullableListMapper<NetworkExplorer.Glance, Explorer.Glance>

    /**
     * Binding for converting lists of Glance actions.
     */
    @Binds
    @Singleton
    abstract fun bindActionsListMapper(
        mapper: ActionsListMapper
    ): NullableListMapper<NetworkExplorer.Glance.Action, Explorer.Glance.Action>

    /**
     * Binding for converting a single Glance.Badges object.
     */
    @Binds
    @Singleton
    abstract fun bindBadgesMapper(
        mapper: BadgesMapper
    ): NullableInputMapper<NetworkExplorer.Glance.Badges, Explorer.Glance.Badges>

    /**
     * Binding for converting lists of Badges.Badge, the elements inside Badges.
     */
    @Binds
    @Singleton
    abstract fun bindBadgeListMapper(
        mapper: BadgeListMapper
    ): NullableListMapper<NetworkExplorer.Glance.Badges.Badge, Explorer.Glance.Badges.Badge>

    /**
     * Binding for converting ReelOptions.
     */
    @Binds
    @Singleton
    abstract fun bindReelOptionsMapper(
        mapper: ReelOptionsMapper
    ): NullableInputMapper<NetworkExplorer.ReelOptions, Explorer.ReelOptions>

    /**
     * Binding for converting the Swipe object nested in ReelOptions.
     */
    @Binds
    @Singleton
    abstract fun bindSwipeMapper(
        mapper: SwipeMapper
    ): NullableInputMapper<NetworkExplorer.ReelOptions.Swipe, Explorer.ReelOptions.Swipe>

    /**
     * Binding for converting Links on the explorer model.
     */
    @Binds
    @Singleton
    abstract fun bindExplorerLinksMapper(
        mapper: ExplorerLinksMapper
    ): NullableInputMapper<NetworkExplorer.Links, Explorer.Links>

    /**
     * Binding for converting a Glance Trailer.
     */
    @Binds
    @Singleton
    abstract fun bindTrailerMapper(
        mapper: TrailerMapper
    ): NullableInputMapper<NetworkExplorer.Glance.Trailer, Explorer.Glance.Trailer>

}
