// Stand-in for androidx.tvprovider:tvprovider's Channel (that artifact is not served here): the
// members the app calls, on the platform's android.media.tv.TvContract columns.
package androidx.tvprovider.media.tv

import android.content.ContentValues
import android.database.Cursor
import android.media.tv.TvContract
import android.net.Uri
import android.provider.BaseColumns

/**
 * A row of the TV provider's channel table.
 */
class Channel private constructor(
    val id: Long,
    val type: String?,
    val displayName: String?,
    val appLinkIntentUri: Uri?,
    private val browsable: Boolean,
) {
    fun isBrowsable(): Boolean = browsable

    /**
     * The values to insert; the id and the browsable flag belong to the system and are left out.
     */
    fun toContentValues(): ContentValues = ContentValues().apply {
        type?.let { put(TvContract.Channels.COLUMN_TYPE, it) }
        displayName?.let { put(TvContract.Channels.COLUMN_DISPLAY_NAME, it) }
        appLinkIntentUri?.let { put(TvContract.Channels.COLUMN_APP_LINK_INTENT_URI, it.toString()) }
    }

    override fun toString(): String =
        "Channel(id=$id, type=$type, displayName=$displayName, browsable=$browsable)"

    class Builder {
        private var type: String? = null
        private var displayName: String? = null
        private var appLinkIntentUri: Uri? = null

        fun setType(type: String): Builder = apply { this.type = type }

        fun setDisplayName(displayName: String): Builder = apply { this.displayName = displayName }

        fun setAppLinkIntentUri(uri: Uri?): Builder = apply { this.appLinkIntentUri = uri }

        fun build(): Channel = Channel(-1L, type, displayName, appLinkIntentUri, false)
    }

    companion object {
        /**
         * Reads the columns the cursor has; missing ones stay unset.
         */
        @JvmStatic
        fun fromCursor(cursor: Cursor): Channel {
            fun index(column: String) = cursor.getColumnIndex(column)
            fun string(column: String): String? =
                index(column).takeIf { it >= 0 && !cursor.isNull(it) }?.let(cursor::getString)
            val idIndex = index(BaseColumns._ID)
            val browsableIndex = index(TvContract.Channels.COLUMN_BROWSABLE)
            return Channel(
                id = if (idIndex >= 0) cursor.getLong(idIndex) else -1L,
                type = string(TvContract.Channels.COLUMN_TYPE),
                displayName = string(TvContract.Channels.COLUMN_DISPLAY_NAME),
                appLinkIntentUri = string(TvContract.Channels.COLUMN_APP_LINK_INTENT_URI)?.let(Uri::parse),
                browsable = browsableIndex >= 0 && cursor.getInt(browsableIndex) == 1,
            )
        }
    }
}
