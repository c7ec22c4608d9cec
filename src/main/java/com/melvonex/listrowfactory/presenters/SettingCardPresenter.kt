/*
 * Creates square SettingCardViews whose side comes from setting_card_size. Binding a Setting sets
 * its title, its icon drawable and, when the setting has a style, the info area colour.
 */
package com.melvonex.listrowfactory.presenters

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Presenter
import com.melvonex.android.core.utils.TypefaceHelper
import com.melvonex.listrowfactory.R
import com.melvonex.listrowfactory.Setting
import com.melvonex.listrowfactory.views.SettingCardView

/**
 * Card of an account/settings entry: its icon and text in the entry's colours.
 */
class SettingCardPresenter(
    private val typefaceHelper: TypefaceHelper,
) : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val cardView = SettingCardView(parent.context, typefaceHelper).apply {
            val size = parent.resources.getDimensionPixelSize(R.dimen.setting_card_size)
            setMainImageDimensions(size, size)
        }
        return ViewHolder(cardView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        val setting = item as? Setting ?: return
        val cardView = viewHolder.view as SettingCardView
        val context = cardView.context
        // A string resource wins over the plain text. With neither one set, the title is empty.
        cardView.titleText = setting.textResId?.let { context.getString(it) } ?: setting.text.orEmpty()
        cardView.mainImage = ContextCompat.getDrawable(context, setting.iconResId)
        // With no style, the info area colour is not touched by this bind.
        setting.style?.let { style ->
            cardView.setInfoAreaBackgroundColor(ContextCompat.getColor(context, style.backgroundColor))
        }
    }

    /**
     * Only the icon is cleared here; the title is replaced on the next bind.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        (viewHolder.view as SettingCardView).mainImage = null
    }
}
