/*
 * Pairs a force flag with the time it was set.
 */
package com.melvonex.android.data.core.utils

data class ForceFresh(
    val forceFresh: Boolean = false,
    val requestAtMs: Long = 0L
) {
    fun isFreshWindowActive(): Boolean {
        // A flag set 400 ms ago counts as active; one set 1000 ms ago does not.
        return forceFresh && (System.currentTimeMillis() - requestAtMs) < 1000L
    }
    companion object {
        fun forceNow() = ForceFresh(true, System.currentTimeMillis())
    }
}
