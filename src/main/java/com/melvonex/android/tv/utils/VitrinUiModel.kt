/*
 * Abstract row model that exposes its list items and a view type chosen through a TypesFactory,
 * and defines two reserved negative row ids.
 */
package com.melvonex.android.tv.utils

import com.melvonex.android.tv.models.entities.ListDataItem

abstract class VitrinUiModel(var id: Int?) {
    abstract val dataItems: List<ListDataItem>
    abstract fun type(typesFactory: TypesFactory): Int

    companion object {
        const val LOAD_MORE_ROW_ID = -100
        const val UPDATE_ROW_ID = -200
    }
}
