package com.melvonex.android.data.features.cache

import androidx.room.ColumnInfo
import androidx.room.Entity
import org.threeten.bp.Instant

/**
 * When a request of one kind was last made for one key (a url and profile, or a language and
 * profile). One row per request and key.
 */
@Entity(
    tableName = LastRequestEntity.tableName,
    primaryKeys = ["request", "request_key"],
)
data class LastRequestEntity(
    @ColumnInfo(name = "request")
    val request: Request,
    @ColumnInfo(name = "request_key")
    val key: String,
    @ColumnInfo(name = "timestamp")
    val timestamp: Instant,
) {
    companion object {
        const val tableName = "last_requests"
    }
}
