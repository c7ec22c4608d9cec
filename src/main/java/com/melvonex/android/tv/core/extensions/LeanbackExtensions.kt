/*
 * Leanback helpers that attach the activity's BackgroundManager and paint it with the background
 * colour, find the positions of items and rows in fragment adapters, and expose those adapters as
 * ArrayObjectAdapter so callers can change them. Each lookup returns -1 when the adapter is not an
 * ArrayObjectAdapter or the element is absent. Each mutableAdapter returns null in the same case.
 */
package com.melvonex.android.tv.core.extensions

import android.app.Activity
import androidx.core.content.ContextCompat
import androidx.leanback.app.BackgroundManager
import androidx.leanback.app.BrowseSupportFragment
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.app.VerticalGridSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.Row
import com.melvonex.android.tv.R
import com.melvonex.listrowfactory.VitrineRow
import timber.log.Timber

/**
 * Any exception during setup is logged and turned into null, so callers must handle a missing
 * manager.
 */
fun Activity.createBackgroundManager(): BackgroundManager? {
    return try {
        val backgroundManager =
            BackgroundManager.getInstance(this)
        // The guard skips attach when the manager is already bound to a window, for example when
        // this runs again for the same activity.
        if (!backgroundManager.isAttached) {
            backgroundManager.attach(window)
        }
        backgroundManager.setColor(
            ContextCompat.getColor(this, R.color.background)
        )
        backgroundManager
    } catch (e: Exception) {
        Timber.e(e, "while createBackgroundManager()")
        null
    }
}

fun VerticalGridSupportFragment.indexOfItemInVerticalGrid(item: Any): Int {
    return (adapter as? ArrayObjectAdapter)?.indexOf(item) ?: -1
}

fun indexOfItemInRow(item: Any?, row: Any?): Int {
    // A null item, a row that is not a VitrineRow, or a row with a null itemAdapter all yield -1
    // rather than throwing.
    return if (item == null) -1 else (row as? VitrineRow<*>)?.itemAdapter?.indexOf(item) ?: -1
}

fun BrowseSupportFragment.indexOfRowInBrowse(row: Row): Int {
    return (adapter as? ArrayObjectAdapter)?.indexOf(row) ?: -1
}

fun RowsSupportFragment.indexOfRowInRows(row: Any?): Int {
    return if (row == null) -1 else (adapter as? ArrayObjectAdapter)?.indexOf(row) ?: -1
}

val BrowseSupportFragment.mutableAdapter: ArrayObjectAdapter?
    get() = adapter as? ArrayObjectAdapter

val RowsSupportFragment.mutableAdapter: ArrayObjectAdapter?
    get() {
        // Only a null adapter is logged; an adapter of another type also gives null, but with no
        // warning.
        return when (val objectAdapter = adapter) {
            null -> {
                Timber.w("adapter was null")
                null
            }

            else -> objectAdapter as? ArrayObjectAdapter
        }
    }

val VerticalGridSupportFragment.mutableAdapter: ArrayObjectAdapter?
    get() = adapter as? ArrayObjectAdapter
