package com.melvonex.android.domain.features.list.models

import com.melvonex.android.domain.features.list.models.movieattributes.HasClickAction
import com.melvonex.android.domain.features.list.models.movieattributes.HasCover

/**
 * What a click on an item does. Sealed, so a `when` over it is exhaustive.
 */
sealed class ClickAction : HasClickAction {

    override val clickAction: ClickAction
        get() = this

    /**
     * Nothing happens.
     */
    data object Nothing : ClickAction()

    /**
     * Closes the current page.
     */
    data class Exit(val coverArt: CoverArt = CoverArt.empty()) : ClickAction()

    /**
     * Toggles the bookmark at [link].
     */
    data class Bookmark(val link: String) : ClickAction()

    /**
     * Opens a screen. [coverArt] is the picture of the item that was clicked, if any.
     */
    sealed class Open : ClickAction(), HasCover {

        data class Detail(
            val uid: String,
            val title: Title,
            override val coverArt: CoverArt = CoverArt.empty(),
        ) : Open()

        data class Player(
            val uid: String,
            override val coverArt: CoverArt = CoverArt.empty(),
        ) : Open()

        data class LivePlayer(
            val channelId: String,
            override val coverArt: CoverArt = CoverArt.empty(),
        ) : Open()

        data class Tag(
            val tagId: String,
            val title: String? = null,
            override val coverArt: CoverArt = CoverArt.empty(),
        ) : Open()

        /**
         * [type] is a [More.Type] ordinal; [link] a list id or a list url.
         */
        data class More(
            val type: Int,
            val link: String,
            val title: String? = null,
            override val coverArt: CoverArt = CoverArt.empty(),
        ) : Open()

        data class Category(
            val categoryId: String,
            override val coverArt: CoverArt = CoverArt.empty(),
        ) : Open()

        /**
         * [link] is a list id or a list url.
         */
        data class Filter(
            val link: String,
            override val coverArt: CoverArt = CoverArt.empty(),
        ) : Open()

        /**
         * A page shown inside the app.
         */
        data class WebView(
            val url: String,
            val title: String? = null,
            override val coverArt: CoverArt = CoverArt.empty(),
        ) : Open()

        /**
         * A page shown in the browser.
         */
        data class Web(
            val url: String,
            val title: Title = Title.empty,
            override val coverArt: CoverArt = CoverArt.empty(),
        ) : Open()

        data class Account(
            val userName: String = "",
            override val coverArt: CoverArt = CoverArt.empty(),
        ) : Open()

        data class Login(
            override val coverArt: CoverArt = CoverArt.empty(),
            val title: Title = Title.empty,
        ) : Open()

        data class Home(override val coverArt: CoverArt = CoverArt.empty()) : Open()

        data class Bookmark(override val coverArt: CoverArt = CoverArt.empty()) : Open()

        data class WatchHistory(override val coverArt: CoverArt = CoverArt.empty()) : Open()

        data class Settings(override val coverArt: CoverArt = CoverArt.empty()) : Open()

        data class ProfileSwitch(override val coverArt: CoverArt = CoverArt.empty()) : Open()
    }
}
