/*
 * Page URL plus the flags the row paging source checks when loading.
 */
package com.melvonex.android.tv.features.vitrine.view.data

data class VitrinePagingKey(
    val url: String,
    val loadMore: Boolean,
    val isRequestedFromGrid: Boolean = false
)
