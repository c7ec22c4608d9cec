package com.melvonex.base

/**
 * Where the app reports what the user looks at.
 */
interface Analytics {
    /**
     * [label] names the screen, [route] is its navigation route if it has one, and [arguments]
     * (a Bundle or any value) what it was opened with.
     */
    fun logScreenView(label: String, route: String?, arguments: Any?)
}
