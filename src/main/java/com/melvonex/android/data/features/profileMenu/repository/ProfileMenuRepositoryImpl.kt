/*
 * Fetches the profile menu from the network in the current app language and maps the response to
 * the domain model.
 */
package com.melvonex.android.data.features.profileMenu.repository

import com.melvonex.android.core.di.IoDispatcher
import com.melvonex.android.core.language.LocaleProvider
import com.melvonex.android.data.features.profileMenu.mappers.ProfileMenuDataMapper
import com.melvonex.android.domain.features.profileMenu.models.ProfileMenu
import com.melvonex.android.domain.features.profileMenu.repo.ProfileMenuRepository
import com.talbevio.network.features.profileMenu.ProfileMenuApi
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ProfileMenuRepositoryImpl @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val profileMenuApi: ProfileMenuApi,
    private val profileMenuDataMapper: ProfileMenuDataMapper,
    private val localeProvider: LocaleProvider
) : ProfileMenuRepository {

    override suspend fun fetchProfileMenu(): ProfileMenu {
        // The language lookup, the request and the mapping all run on the injected IO dispatcher,
        // and the suspending caller resumes with the mapped result. Any exception from the API
        // call propagates to the caller.
        return withContext(ioDispatcher) {
            profileMenuApi.getProfileMenu(localeProvider.getLanguage())
                .let {
                    profileMenuDataMapper.map(it)
                }
        }
    }
}
