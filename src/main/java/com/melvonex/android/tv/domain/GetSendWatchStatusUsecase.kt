package com.melvonex.android.tv.domain

import com.melvonex.android.tv.models.entities.SendViewStatsResponse
import io.reactivex.Single
import javax.inject.Inject

/**
 * Posts the watch position form to the address the previous report named.
 */
class GetSendWatchStatusUsecase @Inject constructor(
    private val api: LegacyApi,
    private val reader: LegacyResponseReader,
) {
    fun execute(formAction: String, params: Map<String, String>): Single<SendViewStatsResponse> =
        reader.read(SendViewStatsResponse::class.java) { api.postForm(formAction, params) }
}
