/*
 * Wraps an item's string id as a HasId; EMPTY is the shared blank id.
 */
package com.melvonex.android.domain.features.list.models

import com.melvonex.android.domain.features.list.models.movieattributes.HasId

data class Id(override val id: String) : HasId {
    companion object {
        val EMPTY: Id = Id("")
    }
}
