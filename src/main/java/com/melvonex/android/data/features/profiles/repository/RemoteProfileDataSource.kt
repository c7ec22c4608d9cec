/*
 * Fetches profiles from the remote API for the current locale and converts them into domain
 * Profile objects. The locale is read on every call, so a language change applies to the next
 * fetch without rebuilding this data source.
 */
package com.melvonex.android.data.features.profiles.repository

import com.melvonex.android.core.language.LocaleProvider
import com.melvonex.android.data.core.utils.mappers.NullableListMapper
import com.melvonex.android.domain.features.profiles.models.Profile
import com.talbevio.network.features.profiles.NetworkProfile
import com.talbevio.network.features.profiles.ProfilesApi
import javax.inject.Inject
import timber.log.Timber

class RemoteProfileDataSource @Inject constructor(
    val profilesApi: ProfilesApi,
    val localeProvider: LocaleProvider,
    val profilesDataMapper: NullableListMapper<NetworkProfile, Profile>,
) : ProfileDataSource {
    override suspend fun getProfiles(): List<Profile> =
        profilesApi.getProfiles(localeProvider.getLocale()).also {
            Timber.d("profiles=%s", it)
        }.let {
            profilesDataMapper.map(it)
        }
}
