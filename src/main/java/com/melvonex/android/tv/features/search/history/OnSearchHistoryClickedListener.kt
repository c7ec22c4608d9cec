/*
 * Callbacks a search history row fires: one when the entry is picked, one when its delete is
 * picked.
 */
package com.melvonex.android.tv.features.search.history

import com.melvonex.android.data.features.search.history.database.SearchHistory

interface OnSearchHistoryClickedListener {

    fun onHistoryClicked(searchHistory: SearchHistory)

    fun onHistoryDeleteClicked(searchHistory: SearchHistory)
}
