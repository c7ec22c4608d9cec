/*
 * Builds one Room database, exposes its DAOs and wires three Store4 stores for vitrine, category
 * and menu data, all as singletons except the qualified Moshi. Each store pairs a network fetcher
 * with a Cache whose read, write, delete and deleteAll form the source of truth. Store writes each
 * fetched response through the Cache and serves the mapped domain values the Cache reads back, per
 * key. The DAO providers take an injected MoviesDatabase rather than the built MoviesRoomDatabase.
 * A separately qualified Moshi is derived from the injected one with extra adapters.
 */
package com.melvonex.android.data.features.list.di

import android.content.Context
import androidx.room.Room
import com.melvonex.android.data.core.utils.Cache
import com.melvonex.android.data.features.cache.LastRequestDao
import com.melvonex.android.data.features.category.cache.dao.CategoryDao
import com.melvonex.android.data.features.list.MoviesDatabase
import com.melvonex.android.data.features.list.MoviesRoomDatabase
import com.melvonex.android.data.features.list.adapters.RatioAdapter
import com.melvonex.android.data.features.list.daos.BadgeDao
import com.melvonex.android.data.features.list.daos.MoviesDao
import com.melvonex.android.data.features.list.daos.PosterItemsDao
import com.melvonex.android.data.features.list.daos.RowItemsDao
import com.melvonex.android.data.features.list.daos.RowsDao
import com.melvonex.android.data.features.list.entities.ClickActionConverter
import com.melvonex.android.data.features.menu.dao.MenuDao
import com.melvonex.android.domain.features.category.model.Category
import com.melvonex.android.domain.features.list.models.Vitrine
import com.melvonex.android.domain.features.menu.models.HeaderMenuItem
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.talbevio.network.features.category.CategoryApi
import com.talbevio.network.features.category.CategoryResponse
import com.talbevio.network.features.menu.MenuApi
import com.talbevio.network.features.menu.NetworkMenu
import com.talbevio.network.features.vitrine.ListApi
import com.talbevio.network.features.vitrine.ListResponse
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import timber.log.Timber

@Module
@InstallIn(SingletonComponent::class)
object MoviesDbModule {

    @Singleton
    @Provides
    fun provideMoviesRoomDatabase(
        @ApplicationContext context: Context,
        clickActionConverter: ClickActionConverter,
    ): MoviesRoomDatabase {
        // The database file is "movies_db", and @Singleton keeps one instance per component. Room
        // is given this converter instance rather than building its own. If the schema version
        // changes with no matching migration, Room drops and recreates the tables, so cached rows
        // are lost instead of migrated.
        return Room.databaseBuilder(
            context,
            MoviesRoomDatabase::class.java,
            "movies_db",
        )
            .addTypeConverter(clickActionConverter)
            .fallbackToDestructiveMigration()
            .build()
    }

    @Singleton
    @Provides
    fun provideMoviesDao(database: MoviesDatabase): MoviesDao = database.moviesDao

    @Singleton
    @Provides
    fun providePosterItemsDao(database: MoviesDatabase): PosterItemsDao = database.posterItemsDao

    @Singleton
    @Provides
    fun provideRowsDao(database: MoviesDatabase): RowsDao = database.rowsDao

    @Singleton
    @Provides
    fun provideRowItemsDao(database: MoviesDatabase): RowItemsDao = database.rowItemsDao

    @Singleton
    @Provides
    fun provideBadgeDao(database: MoviesDatabase): BadgeDao = database.badgeDao

    @Singleton
    @Provides
    fun provideLastRequestDao(database: MoviesDatabase): LastRequestDao = database.lastRequestDao

    @Singleton
    @Provides
    fun provideCategoryDao(database: MoviesDatabase): CategoryDao = database.categoryDao

    @Singleton
    @Provides
    fun provideMenuDao(database: MoviesDatabase): MenuDao = database.menuDao

    @Singleton
    @Provides
    fun provideVitrineStore(
        listApi: ListApi,
        cache: Cache<VitrineLoadKey, ListResponse, Vitrine>,
    ): Store<VitrineLoadKey, Vitrine> {
        // The fetcher returns the raw ListResponse, and Store hands it to cache::write. What the
        // store emits is whatever cache::read yields, typed as Vitrine, so the response-to-domain
        // mapping lives in the Cache and not here.
        return StoreBuilder
            .from<VitrineLoadKey, ListResponse, Vitrine>(
                fetcher = Fetcher.of { key: VitrineLoadKey ->
                    Timber.d("fetcher[%s]", key)
                    // Only the key's url reaches the API. Fetcher.of turns a thrown exception into
                    // an error result from Store rather than letting it escape this lambda.
                    listApi.getList(key.url)
                },
                sourceOfTruth = SourceOfTruth.of(
                    reader = cache::read,
                    writer = cache::write,
                    delete = cache::delete,
                    deleteAll = cache::deleteAll,
                ),
            )
            .build()
    }

    @Singleton
    @Provides
    fun provideCategoryStore(
        categoryApi: CategoryApi,
        cache: Cache<CategoryLoadKey, CategoryResponse, List<Category>>,
    ): Store<CategoryLoadKey, List<Category>> {
        return StoreBuilder
            .from<CategoryLoadKey, CategoryResponse, List<Category>>(
                fetcher = Fetcher.of { key: CategoryLoadKey ->
                    Timber.d("category.fetcher[%s]", key)
                    // Both language and device type go to the API, so category lists are fetched
                    // per language and device type, and the Cache maps CategoryResponse to
                    // List<Category>.
                    categoryApi.getCategoryList(
                        lang = key.language,
                        deviceType = key.deviceType,
                    )
                },
                sourceOfTruth = SourceOfTruth.of(
                    reader = cache::read,
                    writer = cache::write,
                    delete = cache::delete,
                    deleteAll = cache::deleteAll,
                ),
            )
            .build()
    }

    @Singleton
    @Provides
    fun provideMenuStore(
        menuApi: MenuApi,
        cache: Cache<MenuLoadKey, List<NetworkMenu>, List<HeaderMenuItem>>,
    ): Store<MenuLoadKey, List<HeaderMenuItem>> {
        return StoreBuilder
            .from<MenuLoadKey, List<NetworkMenu>, List<HeaderMenuItem>>(
                fetcher = Fetcher.of { key: MenuLoadKey ->
                    Timber.d("menu.fetcher[%s]", key)
                    // Only the language code is sent, so at the network level menus vary by
                    // language alone.
                    menuApi.getMenuList(lang = key.languageCode)
                },
                sourceOfTruth = SourceOfTruth.of(
                    reader = cache::read,
                    writer = cache::write,
                    delete = cache::delete,
                    deleteAll = cache::deleteAll,
                ),
            )
            .build()
    }

    @Provides
    @ClickActionMoshi
    fun provideClickActionMoshi(
        moshi: Moshi,
    ): Moshi {
        return moshi
            .newBuilder()
            .add(RatioAdapter())
            .add(KotlinJsonAdapterFactory())
            .build()
    }
}
