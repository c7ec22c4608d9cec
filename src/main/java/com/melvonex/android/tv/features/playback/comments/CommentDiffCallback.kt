/*
 * Supplies the two diff callbacks used by the comment grids. One is a leanback DiffCallback over
 * Comment values. The other is a DiffUtil callback over paged CommentUiItem entries.
 */
package com.melvonex.android.tv.features.playback.comments

import androidx.leanback.widget.DiffCallback
import androidx.recyclerview.widget.DiffUtil
import com.melvonex.android.domain.features.comments.CommentUiItem
import com.melvonex.android.tv.models.entities.Comment

/**
 * Diff callbacks of the comment lists: the legacy grid matches comments by value, the paged grid
 * by their id.
 */
object CommentDiffCallback {

    /**
     * Identity and contents are both plain equality, so a comment whose fields change counts as
     * one removed and one inserted rather than one changed.
     */
    val diffCallback: DiffCallback<Comment> = object : DiffCallback<Comment>() {
        override fun areItemsTheSame(oldItem: Comment, newItem: Comment): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: Comment, newItem: Comment): Boolean = oldItem == newItem
    }

    val uiItemDiffCallback: DiffUtil.ItemCallback<CommentUiItem> = object : DiffUtil.ItemCallback<CommentUiItem>() {
        override fun areItemsTheSame(oldItem: CommentUiItem, newItem: CommentUiItem): Boolean =
            when {
                // Two NewComment entries with the same id are the same row even when their text
                // differs, and areContentsTheSame then reports the change so the card rebinds in
                // place. Any other pairing falls back to equality.
                oldItem is CommentUiItem.NewComment && newItem is CommentUiItem.NewComment -> oldItem.id == newItem.id
                else -> oldItem == newItem
            }

        override fun areContentsTheSame(oldItem: CommentUiItem, newItem: CommentUiItem): Boolean = oldItem == newItem
    }
}
