/*
 * Implements the profiles repository on top of ProfilesApi and the caching ProfilesStore.
 * fetchProfiles and selectProfile both ask LocaleProvider for the current locale, pass it to the
 * API, and turn the network response into domain models through injected mappers. observeProfiles
 * reads through ProfilesStore instead, which serves a cached list and can refresh it.
 * fetchProfiles and observeProfiles switch to the injected IO dispatcher, but selectProfile runs
 * in whatever context its caller uses.
 */
package com.melvonex.android.data.features.profiles.repository

import com.melvonex.android.core.di.IoDispatcher
import com.melvonex.android.core.language.LocaleProvider
import com.melvonex.android.data.core.extensions.observe
import com.melvonex.android.data.core.utils.mappers.Mapper
import com.melvonex.android.data.core.utils.mappers.NullableInputMapper
import com.melvonex.android.data.core.utils.mappers.NullableListMapper
import com.melvonex.android.domain.features.account.UserProfile
import com.melvonex.android.domain.features.profiles.models.Profile
import com.melvonex.android.domain.features.profiles.repository.ProfilesRepository
import com.melvonex.android.domain.features.profiles.usecases.RemoteSelectProfileUseCase
import com.dropbox.android.external.store4.StoreRequest
import com.talbevio.network.features.account.NetworkUserProfile
import com.talbevio.network.features.profiles.NetworkProfile
import com.talbevio.network.features.profiles.NetworkSelectProfileRequestBody
import com.talbevio.network.features.profiles.ProfilesApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import timber.log.Timber
import javax.inject.Inject

class ProfilesRepositoryImpl @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val profilesApi: ProfilesApi,
    private val profilesDataMapper: NullableListMapper<NetworkProfile, Profile>,
    private val userProfileDataMapper: NullableInputMapper<NetworkUserProfile, UserProfile>,
    private val selectProfileRequestBodyDataMapper: Mapper<RemoteSelectProfileUseCase.Params, NetworkSelectProfileRequestBody>,
    private val localeProvider: LocaleProvider,
    private val store: ProfilesStore,
) : ProfilesRepository {

    override suspend fun fetchProfiles(): List<Profile> {
        // This calls the API directly and never touches ProfilesStore, so the list it returns is
        // neither read from the cache nor written into it.
        return withContext(ioDispatcher) {
            val profiles = profilesApi.getProfiles(localeProvider.getLocale())
            // Logs the raw network list at debug level before mapping, so the response shows up in
            // logs as received.
            Timber.d("profiles=%s", profiles)
            profilesDataMapper.map(profiles)
        }
    }

    override fun observeProfiles(forceFresh: Boolean): Flow<List<Profile>> {
        // A cached request emits what the store already holds. When forceFresh is true, it also
        // always triggers a network fetch through the store's fetcher, whose result then flows
        // back through the cache.
        return store.stream(StoreRequest.cached(Unit, refresh = forceFresh))
            .observe()
            .flowOn(ioDispatcher)
    }

    /**
     * The request body is built from params, and the locale travels as a separate argument. The
     * API's user profile is mapped to the domain UserProfile and returned without updating the
     * cached profile list.
     */
    override suspend fun selectProfile(params: RemoteSelectProfileUseCase.Params): UserProfile {
        val locale = localeProvider.getLocale()
        val body = selectProfileRequestBodyDataMapper.map(params)
        val profile = profilesApi.selectProfile(locale, body)
        return userProfileDataMapper.map(profile)
    }
}
