/*
 * Loads the about text for the current language from the API on the IO dispatcher and wraps the
 * text in an About.
 */
package com.melvonex.android.data.features.about.repository

import com.melvonex.android.core.di.IoDispatcher
import com.melvonex.android.core.language.LocaleProvider
import com.melvonex.android.domain.features.about.models.About
import com.melvonex.android.domain.features.about.repo.AboutRepository
import com.talbevio.network.features.about.AboutApi
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class AboutRepositoryImpl @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val aboutApi: AboutApi,
    private val localeProvider: LocaleProvider,
) : AboutRepository {
    override suspend fun getAbout(): About = withContext(ioDispatcher) {
        val locale = localeProvider.getLanguage()
        val result = aboutApi.getAboutInfo(locale)
        // A null API result becomes empty text, so a missing result still yields an About rather
        // than null.
        About(result ?: "")
    }
}
