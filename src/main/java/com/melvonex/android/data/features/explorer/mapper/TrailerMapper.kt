/*
 * Maps a network trailer to the domain trailer; a null input or field gives shouldPlay false and
 * an empty url, so callers always get an object.
 */
package com.melvonex.android.data.features.explorer.mapper

import com.melvonex.android.data.core.utils.mappers.NullableInputMapper
import com.melvonex.android.domain.features.explorer.models.Explorer
import com.talbevio.network.features.explorer.NetworkExplorer
import javax.inject.Inject

class TrailerMapper @Inject constructor() : NullableInputMapper<NetworkExplorer.Glance.Trailer, Explorer.Glance.Trailer> {
    override fun map(input: NetworkExplorer.Glance.Trailer?): Explorer.Glance.Trailer {
        return Explorer.Glance.Trailer(
            shouldPlay = input?.shouldPlay ?: false,
            url = input?.url ?: ""
        )
    }
}
