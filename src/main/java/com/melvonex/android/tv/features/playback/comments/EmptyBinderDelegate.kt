package com.melvonex.android.tv.features.playback.comments

import android.view.View
import androidx.annotation.StringRes
import com.melvonex.android.tv.databinding.ViewEmptyBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Gives the screen an [EmptyViewBinder] for its empty container, showing [messageRes], or null
 * while it has no view.
 */
class EmptyBinderDelegate(
    @StringRes private val messageRes: Int,
) : ReadOnlyProperty<DelegateViewBinder, EmptyBinderDelegate.EmptyViewBinder?> {

    override fun getValue(thisRef: DelegateViewBinder, property: KProperty<*>): EmptyViewBinder? {
        val container = thisRef.provideEmptyContainer() ?: return null
        return EmptyViewBinder(container, messageRes, thisRef)
    }

    class EmptyViewBinder(
        private val container: View,
        @StringRes private val messageRes: Int,
        private val owner: DelegateViewBinder,
    ) {
        /** Shows the container with the message while [isEmpty] holds, and hides it otherwise. */
        fun bind(isEmpty: Boolean) {
            container.visibility = if (isEmpty) View.VISIBLE else View.GONE
            if (!isEmpty) return
            val binding = runCatching { ViewEmptyBinding.bind(container) }.getOrNull() ?: return
            binding.emptyMessage.setText(messageRes)
            binding.emptyMessage.typeface = owner.typefaceHelper.boldTypeface
            binding.emptyButton.visibility = View.GONE
        }
    }
}
