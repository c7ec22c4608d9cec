/*
 * Maps nullable network paging links to domain links, putting empty strings for missing URLs and
 * false for a missing last-page flag.
 */
package com.melvonex.android.data.features.explorer.mapper

import com.melvonex.android.data.core.utils.mappers.NullableInputMapper
import com.melvonex.android.domain.features.explorer.models.Explorer
import com.talbevio.network.features.explorer.NetworkExplorer
import javax.inject.Inject

class ExplorerLinksMapper @Inject constructor() :
    NullableInputMapper<NetworkExplorer.Links?, Explorer.Links> {

    override fun map(input: NetworkExplorer.Links?): Explorer.Links {
        return with(input) {
            // The arguments are positional, so their order must match the Explorer.Links
            // constructor: self, current, previous, next, isLastPage. A null input never marks the
            // last page.
            Explorer.Links(
                this?.self ?: "",
                this?.current ?: "",
                this?.previous ?: "",
                this?.next ?: "",
                this?.isLastPage ?: false
            )
        }
    }
}
