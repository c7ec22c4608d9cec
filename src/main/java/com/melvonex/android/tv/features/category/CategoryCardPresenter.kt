/*
 * Creates one CategoryCardImageView per holder, laid out once at creation, and binds a Category
 * into it on each bind.
 */
package com.melvonex.android.tv.features.category

import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import com.melvonex.android.core.utils.TypefaceHelper
import com.melvonex.android.domain.features.category.model.Category
import com.melvonex.listrowfactory.views.CategoryCardImageView

/**
 * Card of a category: its cover with rounded corners and its localized title.
 */
class CategoryCardPresenter(
    private val typefaceHelper: TypefaceHelper,
) : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(CategoryCardImageView(parent.context, typefaceHelper).apply { setUpLayout() })

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        // A non-Category item leaves the card showing whatever was last bound to it.
        val category = item as? Category ?: return
        (viewHolder.view as CategoryCardImageView).bindCategory(category)
    }

    /**
     * Nothing is released on unbind, because the next bind overwrites the card.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder) = Unit
}
