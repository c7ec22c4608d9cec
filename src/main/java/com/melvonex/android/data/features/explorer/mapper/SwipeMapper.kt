/*
 * Maps a network swipe to a domain swipe that holds only its type, using an empty string when the
 * input or its type is null.
 */
package com.melvonex.android.data.features.explorer.mapper

import com.melvonex.android.data.core.utils.mappers.NullableInputMapper
import com.melvonex.android.domain.features.explorer.models.Explorer
import com.talbevio.network.features.explorer.NetworkExplorer
import javax.inject.Inject

class SwipeMapper @Inject constructor(
) : NullableInputMapper<NetworkExplorer.ReelOptions.Swipe, Explorer.ReelOptions.Swipe> {
    /**
     * The result is never null, even for null input.
     */
    override fun map(input: NetworkExplorer.ReelOptions.Swipe?): Explorer.ReelOptions.Swipe {
        return Explorer.ReelOptions.Swipe(
            type = input?.type ?: ""
        )
    }
}
