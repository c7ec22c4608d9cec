package com.melvonex.android.domain.features.list.models

/**
 * Grid cell shown while the next page loads.
 */
data object LoadingRowItem : RowItem
