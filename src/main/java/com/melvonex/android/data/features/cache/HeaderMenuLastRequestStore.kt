package com.melvonex.android.data.features.cache

import org.threeten.bp.Duration
import javax.inject.Inject

/**
 * Last request times of the side menu, keyed by language and profile.
 */
class HeaderMenuLastRequestStore @Inject constructor(
    dao: LastRequestDao,
) : LastRequestStore(dao, Request.HEADER_MENU) {

    /**
     * Keyed by MenuLoadKey.languageProfileKey.
     */
    @Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
    override suspend fun isExpired(languageProfileKey: String, duration: Duration): Boolean =
        super.isExpired(languageProfileKey, duration)
}
