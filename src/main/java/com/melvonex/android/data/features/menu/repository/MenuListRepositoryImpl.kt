/*
 * Serves the header menu as a Flow: a key built from language and profile is streamed from a Store
 * of menu lists, and the Store's responses go through the observe extension before reaching
 * callers.
 */
package com.melvonex.android.data.features.menu.repository

import com.melvonex.android.core.language.LocaleProvider
import com.melvonex.android.data.core.extensions.observe
import com.melvonex.android.data.features.list.di.MenuLoadKey
import com.melvonex.android.domain.features.menu.models.HeaderMenuItem
import com.melvonex.android.domain.features.menu.repository.MenuListRepository
import com.melvonex.android.domain.features.profiles.models.NoProfile
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

class MenuListRepositoryImpl @Inject constructor(
    private val localeProvider: LocaleProvider,
    private val menuStore: Store<MenuLoadKey, List<HeaderMenuItem>>,
) : MenuListRepository {

    /**
     * With forceFresh true, Store's cached request also triggers a fetch besides returning any
     * cached value.
     */
    override suspend fun getMenuItems(
        profileId: String?,
        language: String?,
        forceFresh: Boolean,
    ): Flow<List<HeaderMenuItem>> = run {
        Timber.d("observeMenu(), profileId=%s, forceFresh=%s", profileId, forceFresh)
        // An explicit language wins, and the provider's current language is used only when it is
        // null, so a call with "fr" streams the "fr" menu whatever the device setting.
        val languageCode = language ?: localeProvider.getLanguage()
        // A null profileId becomes NoProfile().value, so the Store key never holds a null profile.
        // forceFresh is passed through to the request.
        menuStore.stream(
            StoreRequest.cached(
                MenuLoadKey(
                    languageCode = languageCode,
                    profileKey = profileId ?: NoProfile().value,
                    false,
                ),
                forceFresh,
            )
        ).observe()
    }
}
