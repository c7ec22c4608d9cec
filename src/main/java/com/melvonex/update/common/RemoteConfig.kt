/*
 * Pairs a server language with an update view state; languageTag turns a blank language into null.
 */
package com.melvonex.update.common

import com.melvonex.update.models.UpdateViewState

data class RemoteConfig(
    val language: String,
    val updateViewState: UpdateViewState,
) {
    /**
     * The language the server suggests.
     */
    val languageTag: String?
        get() = language.takeIf { it.isNotBlank() }

    val viewState: UpdateViewState
        get() = updateViewState
}
