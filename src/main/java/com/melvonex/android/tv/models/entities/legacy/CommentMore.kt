/*
 * Wraps one item name, which stays mutable after construction.
 */
package com.melvonex.android.tv.models.entities.legacy

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class CommentMore(
    var itemName: String
)
