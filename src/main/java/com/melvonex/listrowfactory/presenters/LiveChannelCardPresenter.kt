/*
 * Builds focusable image cards at the channel card size and fills each from a Channel. The title
 * comes from the channel's localized title, and the second line is either the live label or the
 * description. The picture is loaded by url, with the card placeholder shown while loading and on
 * error. Unbinding drops the image request and the picture, so a recycled card starts blank.
 */
package com.melvonex.listrowfactory.presenters

import android.view.ViewGroup
import android.widget.ImageView
import androidx.leanback.widget.ImageCardView
import androidx.leanback.widget.Presenter
import com.melvonex.android.domain.features.list.models.Channel
import com.melvonex.imageloading.disposeImage
import com.melvonex.imageloading.loadImage
import com.melvonex.listrowfactory.R
import com.melvonex.listrowfactory.getLocalizedTitle

/**
 * Card of a live TV channel: its picture, its name and, when it is on air, the "live" line.
 */
class LiveChannelCardPresenter : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val cardView = ImageCardView(parent.context).apply {
            isFocusable = true
            isFocusableInTouchMode = true
            val resources = parent.resources
            setMainImageDimensions(
                resources.getDimensionPixelSize(R.dimen.channel_card_width),
                resources.getDimensionPixelSize(R.dimen.channel_card_height),
            )
            setMainImageScaleType(ImageView.ScaleType.CENTER_CROP)
        }
        return ViewHolder(cardView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        // Any item that is not a Channel leaves the card exactly as it was last bound.
        val channel = item as? Channel ?: return
        val cardView = viewHolder.view as ImageCardView
        cardView.titleText = channel.title.getLocalizedTitle()
        // While isLive is true, the description is not shown at all.
        cardView.contentText = if (channel.isLive) cardView.context.getString(R.string.live) else channel.description
        cardView.mainImageView?.loadImage(
            url = channel.imageUrl,
            placeholderDrawableId = R.drawable.card_placeholder,
            errorDrawableId = R.drawable.card_placeholder,
            crossfade = true,
        )
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        val cardView = viewHolder.view as ImageCardView
        // Both the image request and the shown drawable are dropped, so a reused card never shows
        // the previous channel's picture.
        cardView.mainImageView?.disposeImage()
        cardView.mainImage = null
    }
}
