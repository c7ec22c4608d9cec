/*
 * Models an app update as a sealed set of three variants that share eight properties. Callers can
 * read any field without casting and can branch exhaustively with when. Only File adds a field of
 * its own.
 */
package com.melvonex.android.domain.features.config.models

sealed class Update {
    abstract val updateUrl: String
    abstract val changelog: String
    abstract val title: String
    abstract val isForced: Boolean
    abstract val isHeader: Boolean
    abstract val isAutoInstall: Boolean
    abstract val shouldNotify: Boolean
    abstract val version: String

    /**
     * Singleton meaning no update applies: every flag is false, so checks such as isForced or
     * shouldNotify never fire for it.
     */
    object Unavailable : Update() {
        override val updateUrl: String = ""
        override val changelog: String = ""
        override val title: String = ""
        override val isForced: Boolean = false
        override val isHeader: Boolean = false
        override val isAutoInstall: Boolean = false
        override val shouldNotify: Boolean = false
        override val version: String = ""
    }

    data class Store(
        override val updateUrl: String,
        override val changelog: String,
        override val title: String,
        override val isForced: Boolean,
        override val isHeader: Boolean,
        override val isAutoInstall: Boolean,
        override val shouldNotify: Boolean,
        override val version: String
    ) : Update()

    /**
     * Adds fileHash to the shared fields; being a data class, its equality compares the hash as
     * well.
     */
    data class File(
        val fileHash: String,
        override val updateUrl: String,
        override val changelog: String,
        override val title: String,
        override val isForced: Boolean,
        override val isHeader: Boolean,
        override val isAutoInstall: Boolean,
        override val shouldNotify: Boolean,
        override val version: String
    ) : Update()
}
