package com.melvonex.android.data.features.list.mappers

import com.melvonex.android.data.core.utils.mappers.NullableInputMapper
import com.melvonex.android.domain.features.list.models.Vitrine
import com.talbevio.network.features.vitrine.ListResponse
import javax.inject.Inject

class VitrineListMapper @Inject constructor(
    private val networkRowMapper: NetworkRowMapper,
) : NullableInputMapper<ListResponse, Vitrine> {
    /**
     * A null response still yields a Vitrine with no rows and an empty nextPageUrl. The == true
     * check turns a missing meta into false.
     */
    override fun map(input: ListResponse?): Vitrine =
        Vitrine(
            rows = networkRowMapper.map(input?.rows.orEmpty()),
            nextPageUrl = input?.links?.next.orEmpty(),
            filterFeatureFlagEnabled = input?.meta?.filterEnabled == true,
        )
}
