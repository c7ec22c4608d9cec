package com.melvonex.update.models

/**
 * Every state exposes the same four fields, so callers can read them without checking the subtype.
 */
sealed class UpdateViewState {
    data class StoreUpdateDialog(
        override val changelog: String,
        override val version: String,
        override val isForced: Boolean,
        override val url: String,
    ) : UpdateViewState()

    data class FileUpdateDialog(
        val isAutoInstall: Boolean,
        override val changelog: String,
        override val version: String,
        override val isForced: Boolean,
        override val url: String,
    ) : UpdateViewState()

    /**
     * NoUpdate reports empty strings and a non-forced update rather than nulls.
     */
    object NoUpdate : UpdateViewState() {
        override val changelog: String
            get() = ""
        override val url: String
            get() = ""
        override val version: String
            get() = ""
        override val isForced: Boolean
            get() = false
    }

    abstract val changelog: String
    abstract val url: String
    abstract val version: String
    abstract val isForced: Boolean
}
