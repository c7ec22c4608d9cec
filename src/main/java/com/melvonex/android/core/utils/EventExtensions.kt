package com.melvonex.android.core.utils

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

fun <T> T.toEvent(): Event<T> = Event(this)

/**
 * Observes this [LiveData] and calls [onChanged] only with [Event] contents that have not
 * been handled yet.
 */
@MainThread
fun <T> LiveData<Event<T>>.observeEvent(owner: LifecycleOwner, onChanged: (T) -> Unit): EventObserver<T> {
    // The observer is returned so the caller can later remove it from this LiveData.
    val observer = EventObserver<T> { onChanged(it) }
    observe(owner, observer)
    return observer
}
