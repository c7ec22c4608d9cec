/*
 * Every tag row hands out the one diff rule kept in the companion, so all tag rows compare their
 * cards the same way and no row builds its own callback.
 */
package com.melvonex.listrowfactory.listrows

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.DiffCallback
import androidx.leanback.widget.HeaderItem
import com.melvonex.android.domain.features.list.models.Tag
import com.melvonex.listrowfactory.VitrineRow

/**
 * A row of category (tag) cards.
 */
class TagsListRow(
    headerItem: HeaderItem,
    adapter: ArrayObjectAdapter,
) : VitrineRow<Tag>(headerItem, adapter) {
    override val diffCallback: DiffCallback<Tag>
        get() = TagsListRow.diffCallback

    companion object {
        val diffCallback: DiffCallback<Tag> = object : DiffCallback<Tag>() {
            // Tags count as the same card when their ids match, even if other fields changed.
            override fun areItemsTheSame(oldItem: Tag, newItem: Tag): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Tag, newItem: Tag): Boolean = oldItem == newItem
        }
    }
}
