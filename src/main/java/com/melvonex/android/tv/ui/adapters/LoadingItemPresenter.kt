/*
 * Shows a LoadingCardView placeholder for every item. There is nothing to bind or release, so
 * binding and unbinding do nothing.
 */
package com.melvonex.android.tv.ui.adapters

import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import com.melvonex.android.tv.widgets.LoadingCardView

class LoadingItemPresenter : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = LoadingCardView(parent.context)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        viewHolder: ViewHolder,
        item: Any?,
    ) = Unit

    override fun onUnbindViewHolder(viewHolder: ViewHolder) = Unit
}
