/*
 * Helpers for Leanback adapters, Media3 player states, HTML text and lazy values. Row lookups scan
 * for a ListRow with a matching header id. The ArrayObjectAdapter helpers find items with indexOf,
 * so equals decides which item is a duplicate before adding, replacing or removing.
 */
package com.melvonex.android.tv.commons

import androidx.core.text.HtmlCompat
import androidx.leanback.widget.Action
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ObjectAdapter
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import java.net.UnknownHostException

fun ObjectAdapter.isRowAdded(headerId: Long): Boolean {
    val rowIndex = getRowIndex(headerId)
    return rowIndex >= 0
}

fun ObjectAdapter.getRowIndex(headerId: Long): Int {
    for (i in 0 until size()) {
        val obj = this[i]
        // Non-ListRow items and rows without a header never match. The first match wins, and -1
        // means none.
        if (obj is ListRow && obj.headerItem != null && obj.headerItem.id == headerId) {
            return i
        }
    }
    return -1
}

fun Throwable.isConnectionException(): Boolean {
    return this is UnknownHostException
}

fun ArrayObjectAdapter.replaceIfExists(item: Any) {
    val index = indexOf(item)
    if (index >= 0) {
        // Puts the new item in place of the equal item, keeping its position.
        replace(index, item)
    } else {
        add(item)
    }
}


fun ExoPlayer.readableState(): String {
    return when (playbackState) {
        Player.STATE_IDLE -> "IDLE"
        Player.STATE_BUFFERING -> "BUFFERING"
        Player.STATE_READY -> "READY"
        Player.STATE_ENDED -> "ENDED"
        else -> playbackState.toString()
    }
}

/**
 * Same mapping as the ExoPlayer version, but for a raw state int. Unknown values come back as
 * their number.
 */
fun Int.readableState(): String {
    return "${
        when (this) {
            Player.STATE_IDLE -> "IDLE"
            Player.STATE_BUFFERING -> "BUFFERING"
            Player.STATE_READY -> "READY"
            Player.STATE_ENDED -> "ENDED"
            else -> this.toString()
        }
    }"
}

fun String.toHtml(): String {
    // Legacy mode parses the HTML, and toString drops the markup, leaving plain text.
    return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
}

fun ArrayObjectAdapter.addIfNotExists(item: Any) {
    if (indexOf(item) >= 0) return
    add(item)
}

fun ArrayObjectAdapter.replaceOrAdd(position: Int, item: Any) {
    // A position past the end appends instead, e.g. with size 3, position 5 adds the item at index
    // 3.
    if (size() > position) {
        replace(position, item)
    } else {
        add(item)
    }
}
fun ArrayObjectAdapter.addIfNotExists(position: Int, item: Any) {
    if (indexOf(item) >= 0) return
    add(position, item)
}


fun ArrayObjectAdapter.removeIfExists(item: Any) {
    if (indexOf(item) >= 0) {
        remove(item)
    }
}
/**
 * No synchronization, so this suits values first read on a single thread.
 */
fun <T> lazyFast(operation: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {operation()}

fun HeaderItem.readable() = "id=[${id}], name=[${name}]"

/**
 * An index at or above size() gives null.
 */
fun ObjectAdapter.getOrNull(index: Int) = if (index < size()) get(index) else null

/**
 * Returns the first Action whose id equals itemId, or null. Non-Action items are skipped.
 */
fun ObjectAdapter.getActionItem(itemId:Long): Action? {
    (0 until size()).map { this[it] as? Action }.firstOrNull { it?.id == itemId }?.also { return it }
    return null
}
