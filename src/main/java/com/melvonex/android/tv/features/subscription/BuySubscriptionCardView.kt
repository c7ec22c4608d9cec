/*
 * Leanback card that inflates the subscription item layout into itself, fills its icon, title,
 * description and prices from a SubscriptionItemUiModel, and restyles its background when
 * selection changes. The presenter calls bind for each item, and the framework's setSelected
 * drives the selection styling.
 */
package com.melvonex.android.tv.features.subscription

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.leanback.widget.BaseCardView
import com.melvonex.android.tv.R
import com.melvonex.android.tv.utils.bindGoneIfEmptySource
import com.melvonex.android.tv.utils.bindInvisibleIfEmptySource
import com.melvonex.imageloading.loadImage

class BuySubscriptionCardView(context: Context) :
    BaseCardView(context, null, R.style.TextCardStyle) {

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.item_buy_subscription_layout, this)
        // Lets the card take focus, so the remote can move to it and select it.
        isFocusable = true
    }

    fun bind(item: SubscriptionItemUiModel) {
        // The views are looked up again on every bind, and each !! throws if the inflated layout
        // lacks that id.
        val imageViewIcon = findViewById<ImageView>(R.id.image_view_buy_subscription_icon)!!
        val textViewTitle = findViewById<TextView>(R.id.text_view_buy_subscription_title)!!
        val textViewDescription =
            findViewById<TextView>(R.id.text_view_buy_subscription_description)!!
        val textViewOriginalPrice =
            findViewById<TextView>(R.id.text_view_buy_subscription_original_price)!!
        val textViewDiscountPrice =
            findViewById<TextView>(R.id.text_view_buy_subscription_discount_price)!!

        imageViewIcon.loadImage(item.iconUrl)

        textViewTitle.text = item.title
        textViewDescription.text = item.description

        textViewDescription.bindInvisibleIfEmptySource(item.description)

        // applyStrikeThrough sets paintFlags to the strike-through flag only when discountPrice is
        // non-empty, and otherwise leaves the flags as they were.
        textViewOriginalPrice.applyStrikeThrough(item.discountPrice)
        textViewOriginalPrice.text = item.originalPrice

        textViewDiscountPrice.text = item.discountPrice
        textViewDiscountPrice.bindGoneIfEmptySource(item.discountPrice)
    }

    /**
     * The selected branch styles this card with a tinted rounded shape, and the other branch makes
     * the passed view transparent; when setSelected calls this, both act on the same card.
     */
    fun applySelectedState(view: BaseCardView, selected: Boolean) {
        if (selected) {
            background = ContextCompat.getDrawable(context, R.drawable.shape_rounded_corners)
            backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    R.color.item_buy_subscription_focused_background_color
                )
            )
        } else {
            view.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * Styles the background before passing the selection on to the base card.
     */
    override fun setSelected(selected: Boolean) {
        applySelectedState(this, selected)
        super.setSelected(selected)
    }
}
