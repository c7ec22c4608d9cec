/*
 * Wires the list feature's caches, row ID generator, grid handler and mappers into the Hilt
 * singleton graph, each as one app-wide instance. Most entries are @Binds declarations that map an
 * interface or a generic Mapper type to a concrete class. Consumers inject the interface type with
 * its exact type arguments. The nested Provided module supplies the one badge mapper through
 * @Provides instead.
 */
package com.melvonex.android.data.features.list.di

import com.melvonex.android.data.core.utils.mappers.Mapper
import com.melvonex.android.data.core.utils.mappers.Mapper2
import com.melvonex.android.data.features.list.cache.BadgeCache
import com.melvonex.android.data.features.list.cache.BadgeCacheDefault
import com.melvonex.android.data.features.list.cache.LiveRowCache
import com.melvonex.android.data.features.list.cache.MovieRowCache
import com.melvonex.android.data.features.list.cache.NetworkRowItemsCache
import com.melvonex.android.data.features.list.cache.PosterCache
import com.melvonex.android.data.features.list.cache.RowCache
import com.melvonex.android.data.features.list.cache.RowCacheImpl
import com.melvonex.android.data.features.list.cache.RowUniqueIdGenerator
import com.melvonex.android.data.features.list.cache.UniqueRowIdGeneratorDefault
import com.melvonex.android.data.features.list.cache.VitrineRowItemsCache
import com.melvonex.android.data.features.list.cache.VitrineRowItemsCacheImpl
import com.melvonex.android.data.features.list.entities.BadgeEntity
import com.melvonex.android.data.features.list.entities.CachedItemEntity
import com.melvonex.android.data.features.list.entities.ClickActionEntity
import com.melvonex.android.data.features.list.entities.MovieWithBadges
import com.melvonex.android.data.features.list.entities.PosterEntity
import com.melvonex.android.data.features.list.mappers.Args
import com.melvonex.android.data.features.list.mappers.BaseMovieToMovieEntityMapper
import com.melvonex.android.data.features.list.mappers.CachedItemEntityToChannelMapper
import com.melvonex.android.data.features.list.mappers.CachedItemEntityToTagMapper
import com.melvonex.android.data.features.list.mappers.ClickActionEntityMapper
import com.melvonex.android.data.features.list.mappers.ClickActionToEntityMapper
import com.melvonex.android.data.features.list.mappers.MovieEntityMapper
import com.melvonex.android.data.features.list.mappers.MovieWithBadgesMapper
import com.melvonex.android.data.features.list.mappers.NetworkBadgeToEntityMapper
import com.melvonex.android.data.features.list.mappers.PosterEntityToPosterMapper
import com.melvonex.android.domain.features.list.GridHandler
import com.melvonex.android.domain.features.list.GridHandlerDefault
import com.melvonex.android.domain.features.list.models.BaseMovie
import com.melvonex.android.domain.features.list.models.Channel
import com.melvonex.android.domain.features.list.models.ClickAction
import com.melvonex.android.domain.features.list.models.Poster
import com.melvonex.android.domain.features.list.models.Tag
import com.talbevio.network.features.vitrine.NetworkMovie
import com.talbevio.network.features.vitrine.rows.NetworkRow

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface VitrineMappersModule {

    @Singleton
    @Binds
    fun bindGridHandler(impl: GridHandlerDefault): GridHandler

    @Singleton
    @Binds
    fun bindRowCache(impl: RowCacheImpl): RowCache

    @Singleton
    @Binds
    fun bindRowUniqueIdGenerator(impl: UniqueRowIdGeneratorDefault): RowUniqueIdGenerator

    @Singleton
    @Binds
    fun bindVitrineRowItemsCache(impl: VitrineRowItemsCacheImpl): VitrineRowItemsCache

    /**
     * Dagger keys include type arguments, so this Mapper<CachedItemEntity, Channel> and the
     * CachedItemEntity mappers to BaseMovie and Tag below are separate bindings; injecting a raw
     * or differently parameterised Mapper matches none of them.
     */
    @Singleton
    @Binds
    fun bindCachedItemToChannelMapper(impl: CachedItemEntityToChannelMapper): Mapper<CachedItemEntity, Channel>

    @Singleton
    @Binds
    fun bindClickActionToEntityMapper(impl: ClickActionToEntityMapper): Mapper<ClickAction, ClickActionEntity>

    @Singleton
    @Binds
    fun bindMovieEntityMapper(impl: MovieEntityMapper): Mapper<CachedItemEntity, BaseMovie>

    @Singleton
    @Binds
    fun bindMovieWithBadgesMapper(impl: MovieWithBadgesMapper): Mapper<MovieWithBadges, BaseMovie>

    @Singleton
    @Binds
    fun bindClickActionEntityMapper(impl: ClickActionEntityMapper): Mapper<ClickActionEntity, ClickAction>

    /**
     * The three NetworkRowItemsCache bindings differ only in their type arguments (row kind,
     * stored entity, domain model); a consumer must request, for example,
     * NetworkRowItemsCache<NetworkRow.Movies, MovieWithBadges, BaseMovie> exactly to receive
     * MovieRowCache.
     */
    @Singleton
    @Binds
    fun bindMovieRowCache(impl: MovieRowCache): NetworkRowItemsCache<NetworkRow.Movies, MovieWithBadges, BaseMovie>

    @Singleton
    @Binds
    fun bindLiveRowCache(impl: LiveRowCache): NetworkRowItemsCache<NetworkRow.LiveTVs, CachedItemEntity, Channel>

    @Singleton
    @Binds
    fun bindCachedItemToTagMapper(impl: CachedItemEntityToTagMapper): Mapper<CachedItemEntity, Tag>


    @Singleton
    @Binds
    fun bindBadgeCache(impl: BadgeCacheDefault): BadgeCache

    @Singleton
    @Binds
    fun bindPosterEntityToPosterMapper(impl: PosterEntityToPosterMapper): Mapper<PosterEntity, Poster>

    @Singleton
    @Binds
    fun bindPosterCache(impl: PosterCache): NetworkRowItemsCache<NetworkRow.Posters, PosterEntity, Poster>

    /**
     * Its key is Mapper<Args, CachedItemEntity>, distinct from the reverse CachedItemEntity to
     * BaseMovie mapper bound above.
     */
    @Singleton
    @Binds
    fun bindBaseMovieToMovieEntityMapper(impl: BaseMovieToMovieEntityMapper):
            Mapper<Args, CachedItemEntity>

    /**
     * Provided rather than bound: kapt's stubs give the implementation's supertype a
     * wildcard that this type lacks, which @Binds rejects.
     */
    @Module
    @InstallIn(SingletonComponent::class)
    object Provided {
        // Returns the injected NetworkBadgeToEntityMapper unchanged under the Mapper2 type, and
        // @Singleton makes the component keep that one returned instance. Despite its bind prefix
        // this is a @Provides method, and the nested object module is installed on its own through
        // its own @InstallIn.
        @Singleton
        @Provides
        fun bindNetworkBadgeToEntityMapper(impl: NetworkBadgeToEntityMapper): Mapper2<List<NetworkMovie.Badge.Info>, String, List<BadgeEntity>> = impl
    }
}
