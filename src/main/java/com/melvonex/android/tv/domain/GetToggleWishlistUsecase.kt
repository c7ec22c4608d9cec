package com.melvonex.android.tv.domain

import com.melvonex.android.tv.models.entities.WishToggleResponse
import io.reactivex.Single
import javax.inject.Inject

/**
 * Follows a title's wish link, which adds it to the wish list or takes it off.
 */
class GetToggleWishlistUsecase @Inject constructor(
    private val api: LegacyApi,
    private val reader: LegacyResponseReader,
) {
    fun execute(wishLink: String): Single<WishToggleResponse> =
        reader.read(WishToggleResponse::class.java) { api.getUrl(wishLink) }
}
