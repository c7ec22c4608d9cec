package com.melvonex.listrowfactory

import android.annotation.SuppressLint
import androidx.leanback.widget.DiffCallback
import androidx.recyclerview.widget.DiffUtil

/**
 * Paging diff of vitrine rows: a row is the same when its header id (or, without header, its
 * class) matches, and unchanged when it holds equal items.
 */
object VitrineItemsListRowDiffUtil : DiffUtil.ItemCallback<VitrineRow<*>>() {
    override fun areItemsTheSame(oldItem: VitrineRow<*>, newItem: VitrineRow<*>): Boolean =
        sameRow(oldItem, newItem)

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: VitrineRow<*>, newItem: VitrineRow<*>): Boolean =
        sameContent(oldItem, newItem)
}

/**
 * The same rules as [VitrineItemsListRowDiffUtil] for a leanback ArrayObjectAdapter of rows.
 */
object NewVitrineDiffCallback : DiffCallback<VitrineRow<*>>() {
    override fun areItemsTheSame(oldItem: VitrineRow<*>, newItem: VitrineRow<*>): Boolean =
        sameRow(oldItem, newItem)

    override fun areContentsTheSame(oldItem: VitrineRow<*>, newItem: VitrineRow<*>): Boolean =
        sameContent(oldItem, newItem)
}

private fun sameRow(oldItem: VitrineRow<*>, newItem: VitrineRow<*>): Boolean {
    if (oldItem::class != newItem::class) return false
    val oldHeader = oldItem.headerItem
    val newHeader = newItem.headerItem
    return if (oldHeader != null && newHeader != null) oldHeader.id == newHeader.id else oldItem.id == newItem.id
}

private fun sameContent(oldItem: VitrineRow<*>, newItem: VitrineRow<*>): Boolean =
    oldItem.headerItem?.name == newItem.headerItem?.name &&
        oldItem.showExtraInfo == newItem.showExtraInfo &&
        oldItem.items == newItem.items
