package com.melvonex.android.domain.features.list.models

/**
 * Grid cell shown when the next page failed to load.
 */
data object NextPageLoadFailureRowItem : RowItem
