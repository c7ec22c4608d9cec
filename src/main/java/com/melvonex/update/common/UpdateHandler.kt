/*
 * Callbacks for user choices on an update: retry, cancel, accept, deny.
 */
package com.melvonex.update.common

interface UpdateHandler {
    fun onUpdateRetried()
    fun onUpdateCancelled()
    fun onUpdateAccepted(url: String)
    fun onStoreUpdateAccepted(url: String)
    fun onUpdateDenied()
}
