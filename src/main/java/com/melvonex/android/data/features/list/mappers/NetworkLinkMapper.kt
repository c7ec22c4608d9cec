/*
 * Turns a NetworkClickAction into a domain ClickAction by testing, in a fixed order, for a missing
 * key, the sign-in key, a known more type, and finally the link type itself. The cover url becomes
 * one unspecified-ratio image shared by most resulting actions. The other mappers here take a
 * Mapper of the same two types, which this class implements.
 */
package com.melvonex.android.data.features.list.mappers

import com.melvonex.android.data.core.utils.mappers.Mapper
import com.melvonex.android.domain.features.list.models.ClickAction
import com.melvonex.android.domain.features.list.models.CoverArt
import com.melvonex.android.domain.features.list.models.Image
import com.melvonex.android.domain.features.list.models.Title
import com.talbevio.network.features.vitrine.LinkType
import com.talbevio.network.features.vitrine.NetworkClickAction
import com.talbevio.network.features.vitrine.rows.NetworkRow
import javax.inject.Inject

class NetworkLinkMapper @Inject constructor() : Mapper<NetworkClickAction, ClickAction> {
    override fun map(input: NetworkClickAction): ClickAction {
        val key = input.linkKey
        val linkType = input.linkType
        val title = input.title
        val url = input.coverUrl
        val moreType = input.moreType
        // A null cover url gives an image with an empty url rather than no image.
        val navAction = CoverArt(thumb = Image(url.orEmpty(), Image.Ratio.Unspecified))
        return when {
            // With a null or empty key only HOME and SUBSCRIBE get past this check, so the
            // branches below that use key!! are reached with a non-empty key; a keyless HOME ends
            // in Open.Home and a keyless SUBSCRIBE falls to the final else and gives Nothing.
            key.isNullOrEmpty() && !isHomeOrSubscribe(linkType) -> ClickAction.Nothing

            // The sign-in key is matched before the link type, so it opens Login with the title
            // whatever linkType says.
            key == SIGNIN_ACTION -> {
                ClickAction.Open.Login(navAction, Title(title.orEmpty()))
            }

            // Any known moreType with a key gives a More action, whatever the linkType is. The enum
            // ordinal is passed on, so reordering MoreType changes the value the receiver sees.
            moreType != null && moreType != NetworkRow.MoreType.UNKNOWN && !key.isNullOrEmpty() -> ClickAction.Open.More(
                moreType.ordinal,
                key!!,
                title,
                navAction
            )

            else -> when (linkType) {
                // The key is ignored here; only the image travels with the exit.
                LinkType.CLOSE, LinkType.CLOSE_PAGE -> ClickAction.Exit(navAction)
                LinkType.WATCH, LinkType.MOVIE -> ClickAction.Open.Detail(
                    key!!,
                    Title(title.orEmpty()),
                    navAction
                )

                LinkType.TAG, LinkType.LIST -> ClickAction.Open.Tag(
                    key!!,
                    title,
                    navAction
                )

                LinkType.CATEGORY -> ClickAction.Open.Category(key!!, navAction)
                LinkType.FILTER -> ClickAction.Open.Filter(key!!, navAction)
                // These two pass the nullable title straight through, while WEB below wraps it in
                // a Title with an empty fallback.
                LinkType.LINK, LinkType.WEB_IN_APP -> ClickAction.Open.WebView(
                    key!!,
                    title,
                    navAction
                )

                LinkType.WEB -> ClickAction.Open.Web(
                    key!!,
                    title = Title(title.orEmpty()),
                    navAction
                )

                LinkType.USER -> ClickAction.Open.Account(key!!, navAction)
                LinkType.LIVE -> ClickAction.Open.LivePlayer(key!!, navAction)
                // These give Nothing even when a key is present.
                LinkType.PAGE, LinkType.NO_LINK -> ClickAction.Nothing
                LinkType.Player -> ClickAction.Open.Player(key!!, navAction)
                // Unlike the sign-in key branch, the LOGIN type opens Login without a title.
                LinkType.LOGIN -> ClickAction.Open.Login(navAction)
                LinkType.HOME -> ClickAction.Open.Home(navAction)
                // Bookmark carries only the key; the cover image is not passed.
                LinkType.BOOKMARK -> ClickAction.Bookmark(key!!)
                else -> ClickAction.Nothing
            }
        }
    }

    fun isHomeOrSubscribe(linkType: LinkType?): Boolean {
        // A null linkType is not in the set, so this returns false.
        return linkType in setOf(LinkType.HOME, LinkType.SUBSCRIBE)
    }

    companion object {
        /**
         * Compared against the raw key with ==, so the match is case-sensitive.
         */
        const val SIGNIN_ACTION: String = "signin"
    }
}
