/*
 * Renders one badge: a text label on a tinted root layout, with an optional tinted icon and a
 * spacer between the two. bind runs four steps in a fixed order (colors, title, icon, spacer) and
 * then flushes pending data bindings. The isTypeFree flag switches text and background to fixed
 * resource colors and skips the icon and spacer steps. Colors arrive as strings and go through
 * parseColorOrNull, so a paid badge whose color fails to parse keeps the view's current color.
 */
package com.melvonex.listrowfactory.badge.viewholders

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melvonex.android.core.extensions.getLayoutInflater
import com.melvonex.android.core.extensions.loadTypefaceFromResource
import com.melvonex.android.core.extensions.parseColorOrNull
import com.melvonex.android.domain.features.list.models.Badge
import com.melvonex.imageloading.Transform
import com.melvonex.imageloading.loadImage
import com.melvonex.listrowfactory.R
import com.melvonex.listrowfactory.databinding.ItemMovieBadgeBinding

class MovieBadgeViewHolder(
    val binding: ItemMovieBadgeBinding,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(badgeInfo: Badge.Info) {
        bindColors(
            textColor = badgeInfo.textColor,
            backgroundColor = badgeInfo.backgroundColor,
            isFree = badgeInfo.isTypeFree,
        )
        // bindTitle must run before bindBadgeIcon: a blank title sets the root INVISIBLE, and a
        // successful icon load then sets it VISIBLE again, so an icon-only badge still shows.
        bindTitle(badgeInfo.text)
        bindBadgeIcon(
            iconUrl = badgeInfo.icon,
            iconColor = badgeInfo.textColor,
            isFree = badgeInfo.isTypeFree,
        )
        bindSpacer(
            title = badgeInfo.text,
            iconUrl = badgeInfo.icon,
            isFree = badgeInfo.isTypeFree,
        )
        // Applies pending binding changes now instead of on the next frame, so a recycled row does
        // not briefly show the previous badge.
        binding.executePendingBindings()
    }

    fun bindBadgeIcon(
        iconUrl: String?,
        iconColor: String?,
        isFree: Boolean,
    ) {
        // Free badges load no icon.
        if (isFree) {
            return
        }
        val iconView = binding.iconView
        // On success the icon is shown only if iconUrl is not blank, and the root is forced
        // VISIBLE; on error only the spacer is hidden.
        iconView.loadImage(
            url = iconUrl,
            transforms =
                buildList {
                    // A missing or unparsable textColor leaves the transform list empty, so the
                    // icon keeps its own colors; a valid one tints the icon with the text color.
                    iconColor?.parseColorOrNull()?.let {
                        add(Transform.ColorTransform(it))
                    }
                },
            onSuccess = {
                iconView.visibility = if (iconUrl.isNullOrBlank()) View.GONE else View.VISIBLE
                binding.rootLayout.visibility = View.VISIBLE
            },
            onError = {
                binding.spacer.visibility = View.GONE
            },
        )
    }

    /**
     * A null or blank title hides the root with INVISIBLE, which keeps its space, but hides the
     * text with GONE; a title of " " hides both.
     */
    fun bindTitle(title: String?) {
        binding.rootLayout.visibility =
            if (title.isNullOrBlank()) View.INVISIBLE else View.VISIBLE
        binding.textView.run {
            text = title
            visibility = if (title.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }

    fun bindSpacer(
        title: String?,
        iconUrl: String?,
        isFree: Boolean,
    ) {
        if (isFree) {
            return
        }
        // Uses isNullOrEmpty, not isNullOrBlank, so title " " with an icon URL shows the spacer,
        // while title "New" with a null icon hides it.
        binding.spacer.visibility =
            if (!title.isNullOrEmpty() && !iconUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Free badges always get freeColor; a paid badge returns null when its color did not parse,
     * and callers then leave the color unchanged.
     */
    fun pickColor(
        freeColor: Int,
        paidColor: Int?,
        isFree: Boolean,
    ): Int? = if (isFree) freeColor else paidColor

    fun bindColors(
        textColor: String?,
        backgroundColor: String?,
        isFree: Boolean,
    ) {
        binding.textView.run {
            // The bold typeface goes on every badge whenever the resource loads; a null result
            // keeps the current typeface.
            context.loadTypefaceFromResource(
                typefacePathResId = R.string.typeface_path_bold,
            )?.let {
                setTypeface(it)
            }
            val color: Int? =
                pickColor(
                    ContextCompat.getColor(context, R.color.free_badge_text_color),
                    textColor?.parseColorOrNull(),
                    isFree,
                )
            color?.let { setTextColor(it) }
        }

        binding.rootLayout.run {
            // The color is applied as a tint over the existing background, with white for free
            // badges.
            val color: Int? =
                pickColor(
                    ContextCompat.getColor(context, R.color.white),
                    backgroundColor?.parseColorOrNull(),
                    isFree,
                )
            color?.run {
                ColorStateList.valueOf(this)?.run {
                    setBackgroundTintList(this)
                }
            }
        }
    }

    companion object {
        /**
         * Inflates with attachToRoot false, since the RecyclerView attaches item views itself.
         */
        fun create(parent: ViewGroup) =
            MovieBadgeViewHolder(
                ItemMovieBadgeBinding.inflate(
                    parent.getLayoutInflater(),
                    parent,
                    false,
                ),
            )
    }
}
