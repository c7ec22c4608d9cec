package com.melvonex.listrowfactory.badge

import androidx.recyclerview.widget.DiffUtil
import com.melvonex.android.domain.features.list.models.Badge

/**
 * Badges are the same when type and text match, unchanged when all their fields are equal.
 */
object MovieBadgeDiffCallback : DiffUtil.ItemCallback<Badge.Info>() {
    override fun areItemsTheSame(oldItem: Badge.Info, newItem: Badge.Info): Boolean =
        oldItem.type == newItem.type && oldItem.text == newItem.text

    override fun areContentsTheSame(oldItem: Badge.Info, newItem: Badge.Info): Boolean = oldItem == newItem
}
