/*
 * Stores one menu entry for one profile in one language.
 */
package com.melvonex.android.data.features.menu.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Because the key is composite, the same item id can appear once per profile and language pair.
 * linkType holds the ordinal of HeaderMenuItem.Type, as written by NetworkMenuToEntityMapper.
 */
@Entity(tableName = "menu", primaryKeys = ["id", "profile_id", "language"])
data class MenuItemEntity(
    @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "text")
    val title: String,
    @ColumnInfo(name = "icon")
    val iconOutlinedUrl: String,
    @ColumnInfo(name = "icon_h")
    val iconFilledUrl: String,
    @ColumnInfo(name = "link_key")
    val linkKey: String,
    @ColumnInfo(name = "link_type")
    val linkType: Int,
    @ColumnInfo(name = "profile_id")
    val profileId: String,
    @ColumnInfo(name = "language")
    val language: String,
    @ColumnInfo(name = "default_focus")
    val defaultFocus: Boolean
)
