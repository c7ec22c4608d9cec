/*
 * Room-column form of a domain More, with no table of its own; type holds the ordinal of
 * More.Type, so reordering that enum changes what stored values mean.
 */
package com.melvonex.android.data.features.list.entities

import androidx.room.ColumnInfo

import com.melvonex.android.domain.features.list.models.ClickAction

data class MoreEntity(
    @ColumnInfo(name = "show_all")
    val showAll: Boolean,
    @ColumnInfo(name = "is_not_no_link")
    val isNotNoLink: Boolean,
    @ColumnInfo(name = "link_key")
    val linkKey: String,
    @ColumnInfo(name = "tag_id")
    val tagId: String,
    @ColumnInfo(name = "clickAction")
    val clickAction: ClickAction,
    @ColumnInfo(name = "type")
    val type: Int,
)
