/*
 * Bundles a movie with the row, page and profile context that the entity mapper needs, because a
 * Mapper takes a single input.
 */
package com.melvonex.android.data.features.list.mappers

import com.melvonex.android.domain.features.list.models.BaseMovie
import com.melvonex.android.domain.features.list.models.BaseRow
import com.melvonex.android.domain.features.list.models.More

data class Args(
    val movie: BaseMovie,
    val row: BaseRow<*>,
    val url: String,
    val nextPageUrl: String,
    val pageOrder: Int,
    val more: More,
    val profileId: String
)
