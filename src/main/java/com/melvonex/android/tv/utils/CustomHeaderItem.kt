package com.melvonex.android.tv.utils

import androidx.leanback.widget.HeaderItem

/**
 * Adds no behaviour of its own. Both constructors forward their arguments unchanged to the
 * Leanback HeaderItem.
 */
class CustomHeaderItem : HeaderItem {
    /**
     * Constructor for the header item.
     *
     * @param id Identifier of the row.
     * @param name Optional name of the row.
     */
    constructor(id: Long, name: String?) : super(id, name)

    /**
     * Constructor for the header item.
     *
     * @param name Name of the row.
     */
    constructor(name: String?) : super(name)

}
