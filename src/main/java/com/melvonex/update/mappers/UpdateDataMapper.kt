/*
 * Picks the kind of update from the type field and, for the store and file kinds, checks that the
 * needed url is present before copying the optional fields with "" and false as defaults.
 */
package com.melvonex.update.mappers

import com.melvonex.update.models.NetworkConfig
import com.melvonex.update.models.Update

/**
 * "store" needs a store url and "file" a file url; without them, or with type "none" or no
 * update at all, nothing is offered.
 */
internal class UpdateDataMapper {
    /**
     * Returns Unavailable whenever the update object, its type or the url its kind needs is
     * missing.
     */
    fun map(update: NetworkConfig.NetworkUpdate?): Update {
        if (update == null) return Update.Unavailable
        // The type is lowercased before matching, so "File" and "FILE" both match "file".
        return when (update.type?.lowercase()) {
            // Missing, empty and "none" types all mean no update.
            null, "", TYPE_NONE -> Update.Unavailable
            TYPE_STORE -> {
                val storeUrl = update.storeUrl
                // A store update without a usable store url is dropped, not marked as unsupported.
                if (storeUrl.isNullOrBlank()) {
                    Update.Unavailable
                } else {
                    Update.Store(
                        url = storeUrl,
                        description = update.description.orEmpty(),
                        title = update.title.orEmpty(),
                        isForced = update.force == true,
                        isAutoDownload = update.autoDownload == true,
                        isBeta = update.beta == true,
                        isSilent = update.silent == true,
                        version = update.version.orEmpty(),
                    )
                }
            }

            // A file update needs only the file url. Its store url is optional and becomes "" when
            // absent.
            TYPE_FILE -> {
                val fileUrl = update.fileUrl
                if (fileUrl.isNullOrBlank()) {
                    Update.Unavailable
                } else {
                    Update.File(
                        storeUrl = update.storeUrl.orEmpty(),
                        url = fileUrl,
                        description = update.description.orEmpty(),
                        title = update.title.orEmpty(),
                        isForced = update.force == true,
                        isAutoDownload = update.autoDownload == true,
                        isBeta = update.beta == true,
                        isSilent = update.silent == true,
                        version = update.version.orEmpty(),
                    )
                }
            }

            else -> Update.Unsupported(update.type)
        }
    }

    /**
     * These are matched against the lowercased type, so they must stay lowercase.
     */
    companion object {
        const val TYPE_NONE = "none"
        const val TYPE_STORE = "store"
        const val TYPE_FILE = "file"
    }
}
