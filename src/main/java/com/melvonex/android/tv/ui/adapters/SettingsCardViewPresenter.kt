/*
 * Presents SettingItem cards as ImageCardViews built in a themed context, whose info area is
 * recolored whenever a card's selection changes. The first card created captures the title's
 * default text colors and background. Binding then either applies an item's own color resources or
 * restores those defaults, because a recycled card may still carry a previous item's colors.
 */
package com.melvonex.android.tv.ui.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.leanback.widget.ImageCardView
import androidx.leanback.widget.Presenter
import com.melvonex.android.tv.R
import com.melvonex.android.tv.models.entities.legacy.SettingItem

class SettingsCardViewPresenter constructor(context: Context, cardThemeResId: Int = R.style.DefaultCardTheme) : Presenter() {
    /**
     * Info-area colors chosen by updateInfoAreaColor, which runs when a card is created, on every
     * selection change, and on bind for items without their own color.
     */
    private var selectedInfoAreaColor = Color.parseColor("#2b2b2b")
    private var unselectedInfoAreaColor = Color.parseColor("#262626")
    private var defaultTitleTextColors: ColorStateList? = null
    /**
     * Kept as a ConstantState so each bind builds a fresh drawable instead of sharing one Drawable
     * between cards.
     */
    private var defaultTitleBackground: Drawable.ConstantState? = null

    private val themedContext: Context = ContextThemeWrapper(context, cardThemeResId)

    fun updateInfoAreaColor(card: ImageCardView, selected: Boolean) {
        card.setInfoAreaBackgroundColor(if (selected) selectedInfoAreaColor else unselectedInfoAreaColor)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // The anonymous subclass recolors the info area before the framework applies the selection
        // itself.
        val card = object : ImageCardView(themedContext) {
            override fun setSelected(selected: Boolean) {
                applyCardSelection(this@SettingsCardViewPresenter, this, selected)

                super.setSelected(selected)
            }
        }
        updateInfoAreaColor(card, false)
        if (defaultTitleTextColors == null) {
            val defaultTitle = card.findViewById<TextView>(R.id.title_text)
            defaultTitleTextColors = defaultTitle?.textColors
            defaultTitleBackground = defaultTitle?.background?.constantState
        }
        return ViewHolder(card)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        val imageCardView = viewHolder.view as? ImageCardView ?: return
        val settingItem = item as? SettingItem ?: return
        // infoAreaColor and infoTextColor hold color resource ids, and both are forced non-null
        // here, so an item with an area color must also carry a text color.
        if (settingItem.infoAreaColor != null) {
            val titleText = imageCardView.findViewById<TextView>(R.id.title_text)!!
            titleText.setBackgroundColor(ContextCompat.getColor(themedContext, settingItem.infoAreaColor!!))
            titleText.setTextColor(ContextCompat.getColor(themedContext, settingItem.infoTextColor!!))
            imageCardView.findViewById<View>(R.id.info_field)!!.setBackgroundColor(ContextCompat.getColor(themedContext, settingItem.infoAreaColor!!))
        } else {
            val titleText = imageCardView.findViewById<TextView>(R.id.title_text)
            titleText?.background = defaultTitleBackground?.newDrawable()
            defaultTitleTextColors?.let { titleText?.setTextColor(it) }
            updateInfoAreaColor(imageCardView, imageCardView.isSelected)
        }
        imageCardView.tag = settingItem
        imageCardView.titleText = settingItem.title
        // Zero or negative ids load nothing and leave the image view as it was.
        if (settingItem.intResId > 0) {
            imageCardView.mainImageView?.setImageResource(settingItem.intResId)
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
    }

}

/**
 * Forwards to the presenter so the card's setSelected override can reach it.
 */
private fun applyCardSelection(
    cardViewPresenter: SettingsCardViewPresenter,
    cardView: ImageCardView,
    selected: Boolean
) {
    cardViewPresenter.updateInfoAreaColor(cardView, selected)
}
