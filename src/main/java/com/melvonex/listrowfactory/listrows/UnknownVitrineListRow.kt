package com.melvonex.listrowfactory.listrows

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.DiffCallback
import com.melvonex.listrowfactory.VitrineRow

/**
 * Stands for a row whose type the app cannot show; it has no items and is never displayed.
 */
object UnknownVitrineListRow : VitrineRow<Any>(adapter = ArrayObjectAdapter()) {
    override val isVisible: Boolean
        get() = false

    override val diffCallback: DiffCallback<Any> = object : DiffCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }
}
