/*
 * Loads one live channel's page, by video id, in a language.
 */
package com.melvonex.android.domain.features.details.repo

import com.melvonex.android.domain.features.details.models.Live

interface LiveRepository {
    suspend fun getLive(language: String, videoId: String): Live
}
