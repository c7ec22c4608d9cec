/*
 * Models the entries of an account or settings menu. Each entry is a Setting with either a string
 * resource or literal text, a color Style and an icon, and HasClickAction supplies what opening it
 * does. The fixed entries are singletons, while Account and ProfileSwitch are built per user with
 * runtime text. Every clickAction is a getter, so each read creates a new ClickAction.
 */
package com.melvonex.listrowfactory

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.melvonex.android.domain.features.list.models.ClickAction
import com.melvonex.android.domain.features.list.models.movieattributes.HasClickAction

/**
 * Fixed entries set textResId and leave text null, while the per-user classes do the reverse, so
 * readers must check which one is present.
 */
sealed class Setting(
    @StringRes val textResId: Int? = null,
    val text: String? = null,
    val style: Style? = null,
) : HasClickAction {
    abstract val iconResId: Int
    object Bookmark : Setting(textResId = R.string.book_marks, style = Style.defaultStyle()) {
        override val iconResId: Int = R.drawable.bookmark_account
        override val clickAction: ClickAction
            get() = ClickAction.Open.Bookmark()
    }

    /**
     * Login is a data object, so equals and toString are generated, unlike the plain objects
     * beside it.
     */
    data object Login : Setting(textResId = R.string.login_or_signup, style = Style.loginStyle()) {
        override val iconResId = R.drawable.profile_account
        override val clickAction: ClickAction
            get() = ClickAction.Open.Login()
    }

    object Settings : Setting(textResId = R.string.settings, style = Style.defaultStyle()) {
        override val iconResId: Int = R.drawable.icon_settings
        override val clickAction: ClickAction
            get() = ClickAction.Open.Settings()
    }

    object WatchHistory : Setting(textResId = R.string.viewed, style = Style.defaultStyle()) {
        override val iconResId: Int = R.drawable.seen_account
        override val clickAction: ClickAction
            get() = ClickAction.Open.WatchHistory()
    }

    /**
     * displayName is only shown as text; userName stays private and reaches callers only inside
     * the Account click action.
     */
    class Account(displayName: String, private val userName: String) : Setting(
        text = displayName,
        style = Style.accountStyle(),
    ) {
        override val iconResId = R.drawable.profile_account

        override val clickAction: ClickAction
            get() = ClickAction.Open.Account(userName)
    }

    /**
     * The profile name is display text only; the click action carries no name.
     */
    class ProfileSwitch(profileName: String) : Setting(
        text = profileName,
        style = Style.accountStyle(),
    ) {
        override val iconResId = R.drawable.profile_switch

        override val clickAction: ClickAction
            get() = ClickAction.Open.ProfileSwitch()
    }

    /**
     * Both values are color resource ids, not resolved colors, so a Context is needed to turn them
     * into ARGB.
     */
    data class Style(@ColorRes private val textColorResId: Int, @ColorRes private val backgroundColorResId: Int) {
        val textColor: Int
            @ColorRes get() = textColorResId

        val backgroundColor: Int
            @ColorRes get() = backgroundColorResId

        companion object {
            /**
             * All three factories return the same black and white ids, and since Style is a data
             * class, their results compare equal.
             */
            fun loginStyle(): Style {
                return Style(R.color.black, R.color.white)
            }

            fun accountStyle(): Style {
                return Style(R.color.black, R.color.white)
            }

            fun defaultStyle(): Style {
                return Style(R.color.black, R.color.white)
            }
        }
    }
}
