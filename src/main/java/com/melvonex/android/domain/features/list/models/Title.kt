/*
 * Holds a two-language title and implements HasTitle by returning itself, so a Title can be passed
 * wherever a title-bearing item is expected.
 */
package com.melvonex.android.domain.features.list.models

import com.melvonex.android.domain.features.list.models.movieattributes.HasTitle

data class Title(
    val persian: String,
    val english: String
) : HasTitle {

    constructor(persian: String) : this(persian, "")

    override val title: Title
        get() = this

    /**
     * Prefers persian; english shows only when persian is empty.
     */
    val displayTitle: String
        get() = if (persian.isEmpty()) {
            english
        } else {
            persian
        }

    companion object {
        val empty = Title("", "")
        val placeholder = Title("", "")
        val EMPTY: Title = empty

        fun empty(): Title = empty
    }

}
