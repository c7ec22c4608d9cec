package com.melvonex.android.core.utils

import androidx.lifecycle.Observer

/**
 * An [Observer] for [Event]s, simplifying the pattern of checking if the [Event]'s content has
 * already been handled.
 *
 * [onEventUnconsumedContent] is *only* called if the [Event]'s contents has not been handled.
 */
class EventObserver<T>(
    private val onEventUnconsumedContent: (T) -> Unit
) : Observer<Event<T>> {

    /**
     * Null events are ignored. An already handled event yields null, so the callback never runs
     * twice for it.
     */
    override fun onChanged(event: Event<T>) {
        // Empty events are skipped without consuming them
        event?.takeIf { it !is EmptyEvent }?.getContentIfNotHandled()?.let(onEventUnconsumedContent)
    }
}
