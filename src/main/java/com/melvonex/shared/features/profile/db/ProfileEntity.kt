/*
 * Room row for a profile, keyed by a caller-supplied string id because autoGenerate is false; the
 * companion holds the table and column names that the annotations share.
 */
package com.melvonex.shared.features.profile.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = ProfileEntity.TABLE_NAME)
data class ProfileEntity(
    @PrimaryKey(autoGenerate = false)
    val id: String,

    @ColumnInfo(name = COLUMN_NAME)
    val name: String,
    @ColumnInfo(name = COLUMN_AVATAR_URL)
    val avatarUrl: String,

    @ColumnInfo(name = COLUMN_DESCRIPTION)
    val description: String,
    @ColumnInfo(name = COLUMN_IS_SELECTED)
    val isSelected: Boolean,
) {
    companion object {
        const val TABLE_NAME = "profiles_table"
        const val COLUMN_NAME = "name"
        const val COLUMN_AVATAR_URL = "avatar_url"
        const val COLUMN_DESCRIPTION = "description"
        /**
         * Room stores the Boolean as 0 or 1, which is why the DAO queries match is_selected=1.
         */
        const val COLUMN_IS_SELECTED = "is_selected"
    }
}
