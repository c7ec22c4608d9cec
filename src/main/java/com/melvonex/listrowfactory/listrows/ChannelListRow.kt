/*
 * A vitrine row of Channel items, built from a header, an item adapter and a showExtraInfo flag
 * handed to VitrineRow. Its diffCallback returns the one companion DiffCallback for every
 * instance, which matches channels by id and counts them unchanged when title, imageUrl and
 * description are all equal.
 */
package com.melvonex.listrowfactory.listrows

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.DiffCallback
import androidx.leanback.widget.HeaderItem
import com.melvonex.android.domain.features.list.models.Channel
import com.melvonex.listrowfactory.VitrineRow

class ChannelListRow(
    headerItem: HeaderItem,
    adapter: ArrayObjectAdapter,
    showExtraInfo: Boolean,
) : VitrineRow<Channel>(headerItem, adapter, showExtraInfo) {
    override val diffCallback: DiffCallback<Channel>
        get() = ChannelListRow.diffCallback

    companion object {
        /**
         * Holds no state, so a single instance can serve every row.
         */
        private val sharedDiffCallback: DiffCallback<Channel> =
            object : DiffCallback<Channel>() {
                override fun areContentsTheSame(
                    oldItem: Channel,
                    newItem: Channel,
                ): Boolean =
                    oldItem.title == newItem.title &&
                        oldItem.imageUrl == newItem.imageUrl &&
                        oldItem.description == newItem.description

                override fun areItemsTheSame(
                    oldItem: Channel,
                    newItem: Channel,
                ): Boolean = oldItem.id == newItem.id
            }

        val diffCallback: DiffCallback<Channel>
            get() = sharedDiffCallback
    }
}
