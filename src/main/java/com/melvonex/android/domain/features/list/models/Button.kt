/*
 * Holds a button's text, colour, icon URL, type string and click action.
 */
package com.melvonex.android.domain.features.list.models

data class Button(
    val text: String,
    val clickAction: ClickAction,
    val color: String,
    val iconUrl: String,
    val type: String,
)
