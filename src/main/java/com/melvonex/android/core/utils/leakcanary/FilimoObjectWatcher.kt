/*
 * Interface for handing an object to a watcher; None is a shared object whose watch does nothing,
 * for callers that need a watcher but want no watching.
 */
package com.melvonex.android.core.utils.leakcanary

interface FilimoObjectWatcher {
    fun watch(watchedReference: Any)

    object None : FilimoObjectWatcher {
        override fun watch(watchedReference: Any) {
            // No-op
        }
    }
}
