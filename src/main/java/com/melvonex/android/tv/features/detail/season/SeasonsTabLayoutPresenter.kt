/*
 * Presents a Seasons item as one tab card with a tab for each season. The current season id given
 * at construction is stored as a tag on every tab layout this presenter creates. Binding reads
 * that id back to preselect the matching tab, then attaches the listener and restyles the tabs.
 * Unbinding clears both the tabs and the listener.
 */
package com.melvonex.android.tv.features.detail.season

import android.content.Context
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import com.melvonex.android.tv.R
import com.google.android.material.tabs.TabLayout
import timber.log.Timber

internal class SeasonsTabLayoutPresenter(
    private val onTabSelectedListener: TabLayout.OnTabSelectedListener,
    private val currentSeasonId: Int?,
) : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        Timber.d("onCreateViewHolder()")
        val context: Context = parent.context
        val cardView = SeasonsTabCardView(context, onTabSelectedListener)

        cardView.tabLayout.setTag(R.id.current_season_index_tag, currentSeasonId)
        return ViewHolder(cardView)
    }

    override fun onBindViewHolder(
        viewHolder: ViewHolder,
        item: Any?,
    ) {
        Timber.d("onBindViewHolder(), item:[%s]", item)
        if (item is Seasons) {
            val seasonList: List<Season> = item.seasonsList
            // A view of any other type makes binding return without adding tabs.
            val cardView: SeasonsTabCardView = viewHolder.view as? SeasonsTabCardView ?: return
            val selectedTabTag: Any? = cardView.tabLayout.getTag(R.id.current_season_index_tag)

            seasonList.forEach {
                val title: String = it.title
                val seasonId: Int = it.id
                // A null or non-Int stored tag leaves every tab unselected when it is added.
                val isSelected: Boolean = (selectedTabTag as? Int)?.let { tag: Int -> seasonId == tag } ?: false
                cardView.addTab(title, isSelected, it.id)
            }

            // The listener is attached only after all tabs exist, so building the tabs does not
            // fire selection callbacks.
            cardView.setTabListener()
            cardView.updateTabsStyle()
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        (viewHolder.view as? SeasonsTabCardView)?.removeTabs()
    }
}
