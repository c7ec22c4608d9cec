/*
 * Models what an update dialog should show: a store link, a downloadable file with an auto-install
 * flag, or nothing. Each case supplies url, version, forced flag and changelog, which the sealed
 * base exposes again as messageText, linkUrl, versionLabel and shouldForceUpdate().
 */
package com.melvonex.update.models

sealed class UpdateViewState {
    data class StoreUpdateDialog(
        override val url: String,
        override val version: String,
        override val isForced: Boolean,
        override val changelog: String,
    ) : UpdateViewState()

    /**
     * Unlike the store case, it carries isAutoInstall; its copy(messageText) overload replaces
     * only the changelog and keeps url, version and both flags.
     */
    data class FileUpdateDialog(
        val isAutoInstall: Boolean,
        override val url: String,
        override val version: String,
        override val isForced: Boolean,
        override val changelog: String,
    ) : UpdateViewState() {
        /**
         * The same dialog with another message.
         */
        fun copy(messageText: String): FileUpdateDialog = copy(changelog = messageText)
    }

    /**
     * Every field here is an empty string or false, so callers can read any state the same way.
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

        val instance: NoUpdate
            get() = this

        override fun toString(): String = "NoUpdate"
    }

    abstract val changelog: String
    abstract val url: String
    abstract val version: String
    abstract val isForced: Boolean

    /**
     * The text shown in the dialog.
     */
    val messageText: String
        get() = changelog

    val linkUrl: String
        get() = url

    val versionLabel: String
        get() = version

    fun shouldForceUpdate(): Boolean = isForced
}
