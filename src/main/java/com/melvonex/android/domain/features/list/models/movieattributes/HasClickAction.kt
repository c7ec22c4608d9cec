package com.melvonex.android.domain.features.list.models.movieattributes

import com.melvonex.android.domain.features.list.models.ClickAction

/**
 * An item that does something when clicked.
 */
interface HasClickAction {
    val clickAction: ClickAction
}
