package com.melvonex.android.tv.features.playback.comments

import android.view.View
import com.melvonex.android.tv.databinding.ViewErrorBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Gives the screen an [ErrorViewBinder] for its error container, or null while it has no view.
 */
class ErrorBinderDelegate : ReadOnlyProperty<DelegateViewBinder, ErrorBinderDelegate.ErrorViewBinder?> {

    override fun getValue(thisRef: DelegateViewBinder, property: KProperty<*>): ErrorViewBinder? {
        val container = thisRef.provideErrorContainer() ?: return null
        return ErrorViewBinder(container, thisRef)
    }

    class ErrorViewBinder(private val container: View, private val owner: DelegateViewBinder) {
        /**
         * Shows the container with the error's message and a retry button while [error] is set,
         * and hides it otherwise.
         */
        fun bind(error: Throwable?, onRetry: () -> Unit) {
            if (error == null) {
                container.visibility = View.GONE
                return
            }
            container.visibility = View.VISIBLE
            val binding = runCatching { ViewErrorBinding.bind(container) }.getOrNull() ?: return
            binding.errorMessage.text = owner.errorFormatter.format(error).resolve(container.context)
            binding.errorMessage.typeface = owner.typefaceHelper.boldTypeface
            binding.errorButton.setOnClickListener { onRetry() }
            binding.errorButton.requestFocus()
        }
    }
}
