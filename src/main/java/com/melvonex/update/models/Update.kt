package com.melvonex.update.models

/**
 * What the remote config says about a newer version of the app.
 */
sealed class Update {
    /**
     * Where the update comes from: the store page, or the APK file for a [File] update.
     */
    abstract val url: String
    abstract val changelog: String
    abstract val version: String
    abstract val isForced: Boolean

    /**
     * A mandatory update blocks the app until it is installed.
     */
    val isMandatory: Boolean
        get() = isForced

    /**
     * An update through the store app, opened at [url].
     */
    data class Store(
        override val url: String,
        val description: String,
        val title: String,
        override val isForced: Boolean,
        val isAutoDownload: Boolean,
        val isBeta: Boolean,
        val isSilent: Boolean,
        override val version: String,
    ) : Update() {
        override val changelog: String
            get() = description
    }

    /**
     * An APK downloaded from [url] and installed by the app; [storeUrl] is the store page of the
     * same version.
     */
    data class File(
        val storeUrl: String,
        override val url: String,
        val description: String,
        val title: String,
        override val isForced: Boolean,
        val isAutoDownload: Boolean,
        val isBeta: Boolean,
        val isSilent: Boolean,
        override val version: String,
    ) : Update() {
        override val changelog: String
            get() = description
    }

    /**
     * An update of a kind this version of the app does not know how to apply.
     */
    data class Unsupported(
        val type: String,
    ) : Update() {
        override val url: String get() = ""
        override val changelog: String get() = ""
        override val version: String get() = ""
        override val isForced: Boolean get() = false
    }

    /**
     * No update is offered.
     */
    object Unavailable : Update() {
        override val url: String get() = ""
        override val changelog: String get() = ""
        override val version: String get() = ""
        override val isForced: Boolean get() = false
        override fun toString(): String = "Unavailable"
    }
}
