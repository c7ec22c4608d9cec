package com.melvonex.android.core.utils

/**
 * An [Event] that carries nothing; [EventObserver] skips it.
 */
object EmptyEvent : Event<Unit>(Unit)
