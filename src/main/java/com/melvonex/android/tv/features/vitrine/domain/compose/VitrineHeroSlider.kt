/*
 * Converts a domain HeaderSlider into the Compose HeroSlider model. It copies URLs, description
 * and schedule, and maps each button's click action through UiClickAction.fromClickAction.
 */
package com.melvonex.android.tv.features.vitrine.domain.compose

import com.melvonex.android.domain.features.list.models.HeaderSlider
import kotlinx.collections.immutable.toPersistentList

fun HeaderSlider.toHeroSlider(): HeroSlider {
    val coverUrl = this.coverArt.image.url
    val logoUrl = this.logoUrl.url
    val description = this.description
    val schedule = UiSchedule(
        this.schedule.text,
        this.schedule.icon
    )
    // Button order is kept, and the result becomes a persistent list to fit HeroSlider's
    // ImmutableList field.
    val buttons = this.buttons.map {
        val text = it.text
        val color = it.color
        var action = UiClickAction.fromClickAction(it.clickAction)
        // Detail actions opened from the hero slider use the slider's own detail cover
        if (action is UiClickAction.Detail) {
            // copy keeps uid and title and swaps only the cover, taking imageHeaderHd instead of
            // the action's coverArt.
            action = action.copy(coverUrl = this.imageHeaderHd.image.url)
        }
        val iconUrl = it.iconUrl
        UiButton(
            text = text,
            color = color,
            action = action,
            iconUrl = iconUrl
        )
    }.toPersistentList()
    return HeroSlider(
        coverUrl = coverUrl,
        logoUrl = logoUrl,
        schedule = schedule,
        description = description,
        buttons = buttons
    )
}
