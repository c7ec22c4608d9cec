package com.melvonex.android.tv.core.extensions

import androidx.fragment.app.Fragment
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.app.VerticalGridSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import timber.log.Timber

/**
 * The grid's adapter when it is an ArrayObjectAdapter, else null.
 */
fun VerticalGridSupportFragment.getVerticalGridMutableAdapter(): ArrayObjectAdapter? =
    adapter as? ArrayObjectAdapter

/**
 * The rows adapter when it is an ArrayObjectAdapter, else null.
 */
val RowsSupportFragment.rowsMutableAdapter: ArrayObjectAdapter?
    get() = adapter as? ArrayObjectAdapter

/**
 * Notes that the screen has been shown to the user and logs it; the count is kept on the
 * fragment's arguments when it has any, so it survives recreation.
 */
fun Fragment.markAsShown() {
    val args = arguments
    val times = (args?.getInt(KEY_SHOWN_COUNT, 0) ?: 0) + 1
    args?.putInt(KEY_SHOWN_COUNT, times)
    Timber.tag("screen").d("shown: %s (%s times)", javaClass.simpleName, times)
}

/**
 * How many times [markAsShown] was called for this fragment.
 */
val Fragment.shownCount: Int
    get() = arguments?.getInt(KEY_SHOWN_COUNT, 0) ?: 0

private const val KEY_SHOWN_COUNT = "screen_shown_count"
