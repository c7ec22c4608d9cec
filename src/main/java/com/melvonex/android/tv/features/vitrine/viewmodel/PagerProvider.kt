/*
 * Declares how a Pager of vitrine rows keyed by VitrinePagingKey is built from a grid flag and a
 * starting string key.
 */
package com.melvonex.android.tv.features.vitrine.viewmodel

import androidx.paging.Pager
import com.melvonex.android.domain.features.list.models.BaseRow
import com.melvonex.android.domain.features.list.models.RowItem
import com.melvonex.android.tv.features.vitrine.view.data.VitrinePagingKey

interface PagerProvider {
    fun providePager(
        isFromGrid: Boolean,
        initialKey: String,
    ): Pager<VitrinePagingKey, BaseRow<RowItem>>
}
