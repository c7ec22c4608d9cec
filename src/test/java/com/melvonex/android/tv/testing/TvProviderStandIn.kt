package com.melvonex.android.tv.testing

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.media.tv.TvContract
import android.net.Uri
import android.provider.BaseColumns

/**
 * Stand-in for the TV launcher's provider (authority [TvContract.AUTHORITY]), which belongs to the
 * host: it keeps the channels and preview programs apps write, so that they can be read back. The
 * launcher shows an app's preview channel (the first one a package asks to show is approved), so
 * channels are browsable from their insert.
 */
class TvProviderStandIn : ContentProvider() {
    private val tables = mapOf(
        CHANNEL to sortedMapOf<Long, ContentValues>(),
        PREVIEW_PROGRAM to sortedMapOf<Long, ContentValues>(),
    )
    private var nextId = 1L

    override fun onCreate(): Boolean = true

    override fun getType(uri: Uri): String? = null

    private fun table(uri: Uri) = tables[uri.pathSegments.firstOrNull()]

    /** The row id of a single-row URI (channel/5), or null for a whole table. */
    private fun rowId(uri: Uri) = uri.pathSegments.getOrNull(1)?.toLongOrNull()

    @Synchronized
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val table = table(uri) ?: return null
        val id = nextId++
        val row = ContentValues(values ?: ContentValues())
        row.put(BaseColumns._ID, id)
        if (table === tables[CHANNEL]) row.put(TvContract.Channels.COLUMN_BROWSABLE, 1)
        table[id] = row
        return ContentUris.withAppendedId(uri, id)
    }

    /** Selections are not read: a whole table or one row, all columns when [projection] is null. */
    @Synchronized
    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
    ): Cursor? {
        val table = table(uri) ?: return null
        val id = rowId(uri)
        val rows = table.filterKeys { id == null || it == id }.values
        val columns = projection?.toList() ?: rows.flatMap { it.keySet() }.distinct()
        return MatrixCursor(columns.toTypedArray()).apply {
            rows.forEach { row -> addRow(columns.map { row.get(it) }) }
        }
    }

    @Synchronized
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        val table = table(uri) ?: return 0
        val id = rowId(uri)
        val rows = table.filterKeys { id == null || it == id }.values
        rows.forEach { row -> values?.let(row::putAll) }
        return rows.size
    }

    @Synchronized
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        val table = table(uri) ?: return 0
        val id = rowId(uri)
        val ids = table.keys.filter { id == null || it == id }
        ids.forEach(table::remove)
        return ids.size
    }

    companion object {
        private const val CHANNEL = "channel"
        private const val PREVIEW_PROGRAM = "preview_program"
    }
}
