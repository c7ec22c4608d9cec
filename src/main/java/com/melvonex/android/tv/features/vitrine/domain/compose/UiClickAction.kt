/*
 * Narrows domain click actions to the only one the hero slider acts on. fromClickAction maps
 * Open.Detail to Detail, carrying its uid, localized title and cover image URL, and collapses
 * every other listed ClickAction subtype to Unknown. Because the when is used as a value with no
 * else branch, the compiler rejects a ClickAction subtype that is not listed here.
 */
package com.melvonex.android.tv.features.vitrine.domain.compose

import androidx.compose.runtime.Immutable
import com.melvonex.android.domain.features.list.models.ClickAction
import com.melvonex.listrowfactory.getLocalizedTitle

sealed interface UiClickAction {

    /**
     * Single shared instance for every ignored action; being a data object, it gets readable
     * toString and equality.
     */
    data object Unknown : UiClickAction

    @Immutable
    data class Detail(val uid: String, val title: String, val coverUrl: String) : UiClickAction

    companion object {
        fun fromClickAction(clickAction: ClickAction): UiClickAction {
            return when (clickAction) {
                is ClickAction.Open.Account -> Unknown
                is ClickAction.Bookmark -> Unknown
                is ClickAction.Open.Bookmark -> Unknown
                is ClickAction.Open.Category -> Unknown
                is ClickAction.Open.Detail -> Detail(
                    clickAction.uid, clickAction.title.getLocalizedTitle(),
                    clickAction.coverArt.image.url
                )

                is ClickAction.Exit -> Unknown
                is ClickAction.Open.Filter -> Unknown
                is ClickAction.Open.Home -> Unknown
                is ClickAction.Open.LivePlayer -> Unknown
                is ClickAction.Open.Login -> Unknown
                is ClickAction.Open.More -> Unknown
                is ClickAction.Nothing -> Unknown
                is ClickAction.Open.Player -> Unknown
                is ClickAction.Open.ProfileSwitch -> Unknown
                is ClickAction.Open.Settings -> Unknown
                is ClickAction.Open.Tag -> Unknown
                is ClickAction.Open.WatchHistory -> Unknown
                is ClickAction.Open.Web -> Unknown
                is ClickAction.Open.WebView -> Unknown
            }
        }
    }
}
