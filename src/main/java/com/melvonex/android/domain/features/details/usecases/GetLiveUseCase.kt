/*
 * Loads a live channel's page by forwarding a language and channel id to the repository.
 */
package com.melvonex.android.domain.features.details.usecases

import com.melvonex.android.domain.features.details.models.Live
import com.melvonex.android.domain.features.details.repo.LiveRepository
import javax.inject.Inject

class GetLiveUseCase @Inject constructor(
    private val liveRepository: LiveRepository,
) {
    data class Param(
        val language: String,
        val liveId: String,
    )

    /**
     * liveId is passed as the repository's videoId; nothing else is done.
     */
    suspend operator fun invoke(param: Param): Live =
        liveRepository.getLive(param.language, param.liveId)
}
