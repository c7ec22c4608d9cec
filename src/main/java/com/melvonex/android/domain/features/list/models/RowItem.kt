package com.melvonex.android.domain.features.list.models

/**
 * Anything a vitrine row or grid can hold.
 */
interface RowItem
