package com.melvonex.listrowfactory

import androidx.leanback.app.BrowseSupportFragment
import androidx.leanback.app.VerticalGridSupportFragment
import androidx.leanback.widget.Action
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.Row
import timber.log.Timber

/**
 * Insert [item] at [index] only if it's not already present.
 */
fun ArrayObjectAdapter.addIfAbsentAt(index: Int, item: Any) {
    // indexOf matches by equals, so an equal item already present blocks the insert even when it
    // is a different instance.
    if (indexOf(item) >= 0) {
        return
    }

    add(index, item)
}

/**
 * Append [item] only if it's not already present.
 */
fun ArrayObjectAdapter.addIfAbsent(item: Any) {
    if (indexOf(item) >= 0) {
        return
    }

    add(item)
}

/*  used to find target action based on id
    returns "null" if action not found
 */
fun ObjectAdapter.findActionById(itemId: Long): Action? {
    for (i in 0 until size()) {
        // Items that are not Actions are skipped. If ids repeat, the first match wins.
        val action = get(i) as? Action ?: continue
        if (action.id == itemId) {
            return action
        }
    }
    return null
}

fun BrowseSupportFragment.getMutableAdapter(): ArrayObjectAdapter? {
    return adapter as? ArrayObjectAdapter
}

fun VerticalGridSupportFragment.getMutableGridAdapter(): ArrayObjectAdapter? {
    return adapter as? ArrayObjectAdapter
}

fun ObjectAdapter.getItemAt(index: Int): Any? {
    // An index at or past size returns null instead of throwing.
    return if (index < size()) get(index) else null
}

/** Return index of the row with target HeaderItem, -1 if not found */
fun ObjectAdapter.indexOfHeader(headerId: Long): Int {

    for (i in 0 until size()) {
        val listRow = get(i) as? ListRow ?: continue
        // Rows with a null headerItem never match.
        if (listRow.headerItem?.id == headerId) {
            return i
        }
    }

    return -1
}

/** Returns true if current adapter has [headerId] header item. */
fun ObjectAdapter.hasHeader(headerId: Long): Boolean {
    return indexOfHeader(headerId) >= 0
}

fun HeaderItem.headerToString(): String {
    return "id=[${id}], name=[${name}]"
}

fun ArrayObjectAdapter.removeIfPresent(item: Any) {
    if (indexOf(item) >= 0) {
        remove(item)
    }
}

fun ArrayObjectAdapter.replaceOrAdd(item: Any) {
    val index = indexOf(item)
    if (index >= 0) {
        // Keeps the position and swaps in the new instance that equals the old one.
        replace(index, item)
    } else {
        add(item)
    }
}

fun ArrayObjectAdapter.replaceOrAddAt(index: Int, item: Any) {
    // An index past the end appends instead. For example, with size 3 and index 5 the item lands
    // at position 3.
    if (size() > index) {
        replace(index, item)
    } else {
        add(item)
    }
}

/**
 * Update list items in the adapter of [row] with items in [item].
 * */
inline fun <reified AdapterType : VitrineRow<ItemType>, ItemType> updateRowItems(
    row: Row,
    item: Any?,
) {
    Timber.d("updateItems(), row=%s, item=%s", row, item)
    // Both row and item must be AdapterType. The reified cast throws ClassCastException otherwise.
    val vitrineListRow = row as AdapterType
    val currentAdapter = vitrineListRow.itemAdapter
    Timber.d("updateItems(), currentAdapter=%s", currentAdapter)
    Timber.d("updateItems(), vitrineListRow=%s", vitrineListRow)

    val vitrineRow = item as AdapterType
    val newItems = vitrineRow.items
    Timber.d("updateItems(), newItems=%s", newItems)

    // setItems compares old and new items with diffCallback, so only the changes are dispatched.
    currentAdapter.setItems(
        newItems,
        vitrineListRow.diffCallback,
    )
}
