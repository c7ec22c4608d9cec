/*
 * Hilt module, installed in SingletonComponent, that binds the list and vitrine mappers to their
 * interface types so other mappers and repositories can inject them by interface. It is declared
 * as an interface, which Dagger allows because @Binds methods are abstract. Depending on the type,
 * a mapper is exposed as NullableListMapper, ListMapper, NullableInputMapper or plain Mapper. No
 * binding here is scoped, so Dagger builds a new mapper for each injection unless the implementing
 * class carries its own scope.
 */
package com.melvonex.android.data.core.di

import com.melvonex.android.data.core.utils.mappers.ListMapper
import com.melvonex.android.data.core.utils.mappers.Mapper
import com.melvonex.android.data.core.utils.mappers.NullableInputMapper
import com.melvonex.android.data.core.utils.mappers.NullableListMapper
import com.melvonex.android.data.features.list.mappers.NetworkBadgeInfoListMapper
import com.melvonex.android.data.features.list.mappers.NetworkBadgeMapper
import com.melvonex.android.data.features.list.mappers.NetworkBaseMovieMapper
import com.melvonex.android.data.features.list.mappers.NetworkChannelMapper
import com.melvonex.android.data.features.list.mappers.NetworkCrewMapper
import com.melvonex.android.data.features.list.mappers.NetworkLinkMapper
import com.melvonex.android.data.features.list.mappers.NetworkPosterMapper
import com.melvonex.android.data.features.list.mappers.NetworkRowMapper
import com.melvonex.android.data.features.list.mappers.NetworkTagMapper
import com.melvonex.android.data.features.list.mappers.VitrineListMapper
import com.melvonex.android.data.features.list.mappers.rowmappers.NetworkHeaderSliderMapper
import com.melvonex.android.data.features.subscription.mappers.SubscriptionDataMapper
import com.melvonex.android.data.features.subscription.mappers.SubscriptionStateDataMapper
import com.melvonex.android.domain.features.list.models.Badge
import com.melvonex.android.domain.features.list.models.BaseMovie
import com.melvonex.android.domain.features.list.models.BaseRow
import com.melvonex.android.domain.features.list.models.Channel
import com.melvonex.android.domain.features.list.models.ClickAction
import com.melvonex.android.domain.features.list.models.Crew
import com.melvonex.android.domain.features.list.models.HeaderSlider
import com.melvonex.android.domain.features.list.models.Poster
import com.melvonex.android.domain.features.list.models.Tag
import com.melvonex.android.domain.features.list.models.Vitrine
import com.melvonex.android.domain.features.subscription.model.Subscription
import com.melvonex.android.domain.features.subscription.model.SubscriptionState
import com.talbevio.network.features.subscription.NetworkSubscription
import com.talbevio.network.features.subscription.NetworkSubscriptionState
import com.talbevio.network.features.vitrine.ListResponse
import com.talbevio.network.features.vitrine.NetworkChannel
import com.talbevio.network.features.vitrine.NetworkClickAction
import com.talbevio.network.features.vitrine.NetworkCrew
import com.talbevio.network.features.vitrine.NetworkMovie
import com.talbevio.network.features.vitrine.NetworkPoster
import com.talbevio.network.features.vitrine.NetworkTag
import com.talbevio.network.features.vitrine.rows.NetworkRow
import com.talbevio.network.features.vitrine.rows.headerslider.HeaderSliderItemDto
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface ListMappersModule {
    @Binds
    fun bindTagListMapper(
        networkTagMapper: NetworkTagMapper
    ): NullableListMapper<NetworkTag, Tag>

    /**
     * Badge info is bound as a ListMapper rather than a NullableListMapper, so injection sites
     * must request ListMapper<NetworkMovie.Badge.Info, Badge.Info>.
     */
    @Binds
    fun bindBadgeInfoListMapper(
        mapper: NetworkBadgeInfoListMapper
    ): ListMapper<NetworkMovie.Badge.Info, Badge.Info>

    /**
     * Maps HeaderSliderItemDto lists into HeaderSlider lists through NetworkHeaderSliderMapper.
     */
    @Binds
    fun bindHeaderSliderListMapper(
        headerSlider: NetworkHeaderSliderMapper
    ): NullableListMapper<HeaderSliderItemDto, HeaderSlider>

    /**
     * NetworkChannelMapper backs the channel list mapper, and the parameter name has no effect on
     * the binding.
     */
    @Binds
    fun bindChannelListMapper(
        networkTagMapper: NetworkChannelMapper
    ): NullableListMapper<NetworkChannel, Channel>

    /**
     * Crew lists use NetworkCrewMapper.
     */
    @Binds
    fun bindCrewListMapper(
        networkCrewMapper: NetworkCrewMapper
    ): NullableListMapper<NetworkCrew, Crew>

    /**
     * The BaseRow<*> star projection lets one mapper return rows of any item type, and a consumer
     * must inject exactly ListMapper<NetworkRow, BaseRow<*>>.
     */
    @Binds
    fun bindRowListMapper(
        networkRowMapper: NetworkRowMapper
    ): ListMapper<NetworkRow, BaseRow<*>>

    /**
     * Movie lists go through NetworkBaseMovieMapper to produce BaseMovie.
     */
    @Binds
    fun bindBaseMovieListMapper(
        impl: NetworkBaseMovieMapper
    ): NullableListMapper<NetworkMovie, BaseMovie>

    /**
     * Subscriptions are bound as a ListMapper using SubscriptionDataMapper.
     */
    @Binds
    fun bindSubscriptionListMapper(
        subscriptionDataMapper: SubscriptionDataMapper
    ): ListMapper<NetworkSubscription, Subscription>

    /**
     * NetworkLinkMapper is exposed as the plain Mapper for NetworkClickAction to ClickAction.
     */
    @Binds
    fun bindClickActionMapper(
        networkLinkMapper: NetworkLinkMapper
    ): Mapper<NetworkClickAction, ClickAction>

    /**
     * The whole ListResponse is converted into Vitrine by VitrineListMapper.
     */
    @Binds
    fun bindVitrineMapper(
        vitrineListMapper: VitrineListMapper
    ): NullableInputMapper<ListResponse, Vitrine>

    /**
     * Poster lists use NetworkPosterMapper, and only the parameter type matters, not its name.
     */
    @Binds
    fun bindPosterListMapper(
        networkTagMapper: NetworkPosterMapper
    ): NullableListMapper<NetworkPoster, Poster>

    /**
     * Subscription state is converted by SubscriptionStateDataMapper through the plain Mapper
     * interface.
     */
    @Binds
    fun bindSubscriptionStateMapper(
        mapper: SubscriptionStateDataMapper
    ): Mapper<NetworkSubscriptionState, SubscriptionState>

    /**
     * A single NetworkMovie.Badge is converted by NetworkBadgeMapper, which is separate from the
     * badge-info list binding above.
     */
    @Binds
    fun bindBadgeMapper(
        mapper: NetworkBadgeMapper
    ): NullableInputMapper<NetworkMovie.Badge, Badge>
}
