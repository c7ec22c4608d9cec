/*
 * Holds one page of comments with its pagination. hasNextPage is false when the pagination is null
 * or has no forward cursor.
 */
package com.melvonex.android.tv.models.entities.legacy

import androidx.compose.runtime.internal.StabilityInferred
import com.melvonex.android.tv.models.entities.Comment

@StabilityInferred(parameters = 0)
data class CommentResponse(
    val commentlist: ArrayList<Comment>?,
    val ui: ApiPagination?
) {
    fun hasNextPage(): Boolean {
        return ui?.hasNextPage() == true
    }
}
