/*
 * Tells a Leanback adapter how to diff categories. Items match when their ids are equal, and
 * contents match when equals holds.
 */
package com.melvonex.android.tv.features.category

import androidx.leanback.widget.DiffCallback
import com.melvonex.android.domain.features.category.model.Category

internal object CategoryDiffCallback : DiffCallback<Category>() {

    override fun areContentsTheSame(
        oldItem: Category,
        newItem: Category,
    ): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: Category,
        newItem: Category,
    ): Boolean {
        return oldItem.id == newItem.id
    }
}
