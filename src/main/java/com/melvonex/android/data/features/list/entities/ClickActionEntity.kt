package com.melvonex.android.data.features.list.entities

import androidx.room.ColumnInfo

/**
 * A click action as the movies table stores it: its kind, and the whole action as JSON in args
 * (written by ClickActionConverter). Embedded with the prefix "click_".
 */
data class ClickActionEntity(
    @ColumnInfo(name = "type")
    val type: Type,
    @ColumnInfo(name = "args")
    val args: String,
) {
    /**
     * Stored by name, so constants may be added but not renamed.
     */
    enum class Type {
        TAG,
        CATEGORY,
        DETAIL,
        PLAYER,
        LIVE_PLAYER,
        MORE,
        OTHER,
    }
}
