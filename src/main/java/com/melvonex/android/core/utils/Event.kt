package com.melvonex.android.core.utils

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 */
open class Event<out T>(private val content: T) {

    /**
     * Becomes true on the first getContentIfNotHandled call and never resets.
     */
    var handled = false
        private set // Allow external read but not write

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandled(): T? {
        return if (handled) {
            null
        } else {
            handled = true
            content
        }
    }

    /**
     * Returns the content, even if it's already been handled.
     */
    fun peekContent(): T = content

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Event<*>

        // Equality includes handled, so a consumed event no longer equals a fresh one with equal
        // content.
        return if (content != other.content) false else handled == other.handled
    }

    override fun hashCode(): Int {
        return content.hashCode() * 31 + handled.hashCode()
    }
}
