/*
 * Builds domain reel options by passing the up, down and left swipe entries of the network object
 * through one injected swipe mapper.
 */
package com.melvonex.android.data.features.explorer.mapper

import com.melvonex.android.data.core.utils.mappers.NullableInputMapper
import com.melvonex.android.domain.features.explorer.models.Explorer
import com.talbevio.network.features.explorer.NetworkExplorer
import javax.inject.Inject

class ReelOptionsMapper @Inject constructor(
    private val swipeMapper: NullableInputMapper<NetworkExplorer.ReelOptions.Swipe, Explorer.ReelOptions.Swipe>
) : NullableInputMapper<NetworkExplorer.ReelOptions, Explorer.ReelOptions> {
    override fun map(input: NetworkExplorer.ReelOptions?): Explorer.ReelOptions {
        // Arguments are positional, so their order must match the constructor; a null input still
        // yields an object whose three swipes are each mapped from null.
        return Explorer.ReelOptions(
            swipeMapper.map(input?.swipeUp),
            swipeMapper.map(input?.swipeDown),
            swipeMapper.map(input?.swipeLeft)
        )
    }
}
