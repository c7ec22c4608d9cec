/*
 * Converts a nullable list of network glance items into domain glance models. Each missing scalar
 * becomes an empty string or false, while badges, actions and trailer are handed to injected
 * sub-mappers.
 */
package com.melvonex.android.data.features.explorer.mapper

import com.melvonex.android.data.core.utils.mappers.NullableInputMapper
import com.melvonex.android.data.core.utils.mappers.NullableListMapper
import com.melvonex.android.domain.features.explorer.models.Explorer
import com.melvonex.android.domain.features.list.models.CoverArt
import com.melvonex.android.domain.features.list.models.Image
import com.melvonex.android.domain.features.list.models.Title
import com.talbevio.network.features.explorer.NetworkExplorer
import javax.inject.Inject

/**
 * The sub-mappers receive nested values that may be null, so their own null handling decides what
 * a missing badges, actions or trailer block becomes.
 */
class GlanceListMapper @Inject constructor(
    private val badgesMapper: NullableInputMapper<NetworkExplorer.Glance.Badges, Explorer.Glance.Badges>,
    private val actionsListMapper: NullableListMapper<NetworkExplorer.Glance.Action, Explorer.Glance.Action>,
    private val trailerMapper: NullableInputMapper<NetworkExplorer.Glance.Trailer, Explorer.Glance.Trailer>
) : NullableListMapper<NetworkExplorer.Glance, Explorer.Glance> {
    /**
     * A null list yields an empty list rather than null; otherwise size and order are kept, one
     * glance per element.
     */
    override fun map(input: List<NetworkExplorer.Glance>?): List<Explorer.Glance> {
        return input?.map {
            // Null elements are not dropped: each becomes a glance with empty id, title, url and
            // cover images, isReel false, and whatever the sub-mappers return for null.
            Explorer.Glance(
                id = it?.id ?: "",
                categoryId = it?.categoryId ?: "",
                title = Title(
                    persian = it?.titleFa ?: "",
                    english = it?.titleEn ?: ""
                ),
                badges = badgesMapper.map(it?.badges),
                actions = actionsListMapper.map(it?.actions),
                latinCaption = it?.latinCaption ?: "",
                url = it?.url ?: "",
                description = it?.description ?: "",
                coverArt = CoverArt(
                    portrait = Image(it?.image?.portrait ?: ""),
                    landscape = Image(it?.image?.landscape ?: ""),
                    background = Image(it?.image?.background ?: "")
                ),
                trailer = trailerMapper.map(it?.trailer),
                isReel = it?.isReel ?: false
            )
        } ?: emptyList()
    }
}
