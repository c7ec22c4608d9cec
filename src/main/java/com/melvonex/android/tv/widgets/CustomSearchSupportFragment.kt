package com.melvonex.android.tv.widgets

import androidx.leanback.app.SearchSupportFragment

/**
 * Leanback's search screen, inflated from the app's lb_search_fragment (which adds the on-screen
 * keyboard and the search history to it).
 */
open class CustomSearchSupportFragment : SearchSupportFragment() {

    /**
     * Supplies the results adapter and reacts to query changes.
     */
    interface SearchResultProvider : SearchSupportFragment.SearchResultProvider
}
