/*
 * Creates TagCardImageViews with the injected typeface helper. The view binds each Tag itself, and
 * the presenter asks it to clear its picture when the card is unbound.
 */
package com.melvonex.listrowfactory.presenters

import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import com.melvonex.android.core.utils.TypefaceHelper
import com.melvonex.android.domain.features.list.models.Tag
import com.melvonex.listrowfactory.views.TagCardImageView
import javax.inject.Inject

/**
 * Card of a category (tag): its localized name over its cover.
 */
class TagCardPresenter @Inject constructor(
    private val typefaceHelper: TypefaceHelper,
) : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(TagCardImageView(parent.context, typefaceHelper))

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        // Items that are not a Tag leave the card unchanged.
        val tag = item as? Tag ?: return
        (viewHolder.view as TagCardImageView).bindTag(tag)
    }

    /**
     * Clearing keeps a recycled card from showing the previous tag's picture.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        (viewHolder.view as TagCardImageView).clearImage()
    }
}
