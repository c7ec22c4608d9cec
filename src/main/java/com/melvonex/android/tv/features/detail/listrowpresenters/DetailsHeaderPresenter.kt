package com.melvonex.android.tv.features.detail.listrowpresenters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import com.melvonex.android.tv.R
import com.melvonex.android.tv.models.entities.Movie

/**
 * The top row of the details page: the title's texts, tags, rating, bookmark and play buttons.
 * [movie] is null until the title has loaded.
 */
class DetailsHeaderRow(var movie: Movie? = null) : Row()

/**
 * Inflates detail_view_content and hands each bind to [onBind], which fills it through the
 * detail binders.
 */
class DetailsHeaderPresenter(
    private val onBind: (holder: Presenter.ViewHolder, row: DetailsHeaderRow) -> Unit,
) : RowPresenter() {

    init {
        headerPresenter = null
        selectEffectEnabled = false
    }

    override fun createRowViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.detail_view_content, parent, false)
        return ViewHolder(view)
    }

    override fun isUsingDefaultSelectEffect(): Boolean = false

    override fun onBindRowViewHolder(vh: ViewHolder, item: Any) {
        super.onBindRowViewHolder(vh, item)
        if (item is DetailsHeaderRow) onBind(vh, item)
    }
}
