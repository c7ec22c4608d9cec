/*
 * Assembles a domain Explorer from a nullable network one. The links, reel options and glance list
 * are each handed to their own injected mapper.
 */
package com.melvonex.android.data.features.explorer.mapper

import com.melvonex.android.data.core.utils.mappers.NullableInputMapper
import com.melvonex.android.data.core.utils.mappers.NullableListMapper
import com.melvonex.android.domain.features.explorer.models.Explorer
import com.talbevio.network.features.explorer.NetworkExplorer
import javax.inject.Inject

class ExplorerMapper @Inject constructor(
    private val linksMapper:
        NullableInputMapper<NetworkExplorer.Links?, Explorer.Links>,
    private val reelOptionsMapper: NullableInputMapper<NetworkExplorer.ReelOptions?,
        Explorer.ReelOptions>,
    private val glanceListMapper: NullableListMapper<NetworkExplorer.Glance,
        Explorer.Glance>
) : NullableInputMapper<NetworkExplorer?, Explorer> {
    /**
     * A null input does not throw here: this?. hands null to each of the three sub-mappers, so
     * each of them must cope with null itself. They are independent of each other, so their order
     * does not matter.
     */
    override fun map(input: NetworkExplorer?): Explorer = with(input) {
        Explorer(
            links = linksMapper.map(this?.links),
            reelOptions = reelOptionsMapper.map(this?.reelOptions),
            glance = glanceListMapper.map(this?.glance)
        )
    }
}
