/*
 * Describes one category by ID, title, item count and cover URL, plus a click action. The action
 * is kept in a constructor property and exposed as HasClickAction's clickAction, so code working
 * with that interface can handle categories too.
 */
package com.melvonex.android.domain.features.category.model

import com.melvonex.android.domain.features.list.models.ClickAction
import com.melvonex.android.domain.features.list.models.Title
import com.melvonex.android.domain.features.list.models.movieattributes.HasClickAction

data class Category(
    val id: String,
    val title: Title,
    val count: Int,
    val coverUrl: String,
    val _clickAction: ClickAction,
) : HasClickAction {
    // Exposes the stored click action through HasClickAction.
    override val clickAction: ClickAction
        get() = _clickAction
}
