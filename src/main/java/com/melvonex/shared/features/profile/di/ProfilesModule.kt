/*
 * Wires the profile feature into the Hilt singleton graph. Interface implementations are bound
 * with @Binds, while the Room database, its DAO and the cache come from @Provides functions. Every
 * binding except the DAO is @Singleton, so all consumers share one database, one set of mappers
 * and one cache. The mappers convert between ProfileEntity rows and Profile domain objects in both
 * directions. Each list mapper wraps the single-item mapper bound here for the same direction.
 */
package com.melvonex.shared.features.profile.di

import android.content.Context
import androidx.room.Room
import com.melvonex.android.data.core.utils.Cache
import com.melvonex.android.data.core.utils.mappers.ListMapper
import com.melvonex.android.data.core.utils.mappers.Mapper
import com.melvonex.android.data.core.utils.mappers.NullableInputMapper
import com.melvonex.android.domain.features.profiles.models.Profile
import com.melvonex.shared.features.profile.ProfileDbManager
import com.melvonex.shared.features.profile.ProfileDbManagerImpl
import com.melvonex.shared.features.profile.ProfileManager
import com.melvonex.shared.features.profile.ProfileManagerImpl
import com.melvonex.shared.features.profile.ProfilesCache
import com.melvonex.shared.features.profile.db.ProfileEntity
import com.melvonex.shared.features.profile.db.ProfilesDao
import com.melvonex.shared.features.profile.db.ProfilesDatabase
import com.melvonex.shared.features.profile.mappers.ProfileModelToUiModelListMapper
import com.melvonex.shared.features.profile.mappers.ProfileModelToUiModelMapper
import com.melvonex.shared.features.profile.mappers.ProfileToModelListMapper
import com.melvonex.shared.features.profile.mappers.ProfileToModelMapper
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlin.Unit

@Module
@InstallIn(SingletonComponent::class)
interface ProfilesModule {


    /**
     * Entity-to-domain list direction. Its implementation needs the NullableInputMapper bound
     * below, and Dagger resolves that regardless of declaration order.
     */
    @Binds
    @Singleton
    fun bindProfileModelToUiModelListMapper(
        mapper: ProfileModelToUiModelListMapper,
    ): ListMapper<ProfileEntity, Profile>

    @Binds
    @Singleton
    fun bindProfileToModelMapper(
        mapper: ProfileToModelMapper,
    ): Mapper<Profile, ProfileEntity>

    @Binds
    @Singleton
    fun bindProfileToModelListMapper(
        mapper: ProfileToModelListMapper,
    ): ListMapper<Profile, ProfileEntity>

    @Binds
    @Singleton
    fun bindProfileModelToUiModelMapper(
        mapper: ProfileModelToUiModelMapper,
    ): NullableInputMapper<ProfileEntity, Profile>

    @Binds
    @Singleton
    fun bindProfileDbManager(
        impl: ProfileDbManagerImpl,
    ): ProfileDbManager

    @Binds
    @Singleton
    fun bindProfileManager(
        profileManagerImpl: ProfileManagerImpl,
    ): ProfileManager

    companion object {
        @Provides
        @Singleton
        fun provideProfilesDatabase(
            @ApplicationContext context: Context,
        ): ProfilesDatabase {
            // The name "profiles_database" must stay fixed, because Room uses it as the file name:
            // a different name opens a new, empty database and leaves stored profiles in the old
            // file.
            return Room.databaseBuilder(
                context,
                ProfilesDatabase::class.java,
                "profiles_database",
            ).build()
        }

        /**
         * Unscoped: each injection asks the singleton database for its DAO.
         */
        @Provides
        fun provideProfilesDao(
            database: ProfilesDatabase,
        ): ProfilesDao {
            return database.profilesDao()
        }
    }

    /**
     * Provided rather than bound: kapt's stubs give the implementation's supertype a
     * wildcard that this type lacks, which @Binds rejects.
     */
    @Module
    @InstallIn(SingletonComponent::class)
    object Provided {
        /**
         * Returns the same ProfilesCache instance under the generic Cache type, so callers depend
         * only on that interface.
         */
        @Provides
        @Singleton
        fun bindProfilesCache(cache: ProfilesCache): Cache<Unit, List<Profile>, List<Profile>> = cache
    }
}
