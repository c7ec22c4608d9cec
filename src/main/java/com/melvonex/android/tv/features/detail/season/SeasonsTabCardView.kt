/*
 * Leanback card that inflates a tab row with one tab per season. It marks the current tab by
 * matching each tab's tag against a season id stored as a tag on the tab layout. The presenter
 * adds the tabs first, then attaches the shared selection listener, then restyles the tabs.
 * removeTabs undoes both the tabs and the listener. Focus requests made on the card are handed
 * straight to the tab layout.
 */
package com.melvonex.android.tv.features.detail.season

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.children
import androidx.leanback.tab.LeanbackTabLayout
import androidx.leanback.widget.BaseCardView
import com.melvonex.android.tv.R
import com.melvonex.android.tv.widgets.tabs
import com.google.android.material.tabs.TabLayout
import io.github.inflationx.calligraphy3.TypefaceUtils
import timber.log.Timber

/**
 * Card view hosting a tab layout with one tab per season.
 */
class SeasonsTabCardView(
    context: Context,
    private val onTabSelectedListener: TabLayout.OnTabSelectedListener,
) : BaseCardView(context, null, R.style.Widget_Filimo_TabLayout) {
    val tabLayout: LeanbackTabLayout

    init {
        // Inflating through a clone bound to a themed wrapper lets the tab row pick up the tab
        // layout style's attributes.
        val injectingContext = LayoutInflater.from(context)
            .cloneInContext(ContextThemeWrapper(context, R.style.Widget_Filimo_TabLayout))
        injectingContext.inflate(R.layout.view_tab_row, this)
        // The layout must contain tabLayout, or this throws.
        tabLayout = findViewById<LeanbackTabLayout>(R.id.tabLayout)!!
    }

    /**
     * tabTag is the season id that updateSelectedTabFocus compares against.
     */
    fun addTab(
        title: String,
        selected: Boolean,
        tabTag: Int,
    ) {
        Timber.d("addTab(), title:[%s], selected:[%s], tag:[%s]", title, selected, tabTag)
        // The presenter adds tabs before it calls setTabListener, so selecting a tab here does not
        // reach the listener.
        tabLayout.addTab(tabLayout.newTab().setText(title).setTag(tabTag), selected)
    }

    /**
     * Each tab view gets its own background selector, so its look follows that view's selected
     * state.
     */
    fun applyTabBackgrounds() {
        tabLayout.tabs().forEach { tab: TabLayout.Tab ->
            tab.view.setBackgroundResource(R.drawable.selector_background_tab_item)
        }
    }

    /**
     * The typeface is loaded once and applied only to TextViews that are direct children of each
     * tab view; nested text views are not reached.
     */
    fun changeTabsFont() {
        val typeface: Typeface = TypefaceUtils.load(context.assets, context.getString(R.string.typeface_path_medium))
        tabLayout.tabs().forEach { tab: TabLayout.Tab ->
            tab.view.children.mapNotNull { it as? TextView }.forEach {
                it.typeface = typeface
            }
        }
    }

    /**
     * When focus moves onto this card, it lands on the tab layout instead of the card itself.
     */
    override fun requestFocus(
        direction: Int,
        previouslyFocusedRect: Rect?,
    ): Boolean {
        Timber.d(
            "requestFocus(), direction:[%s], previouslyFocusedRect:[%s]",
            direction,
            previouslyFocusedRect,
        )
        return tabLayout.requestFocus(direction, previouslyFocusedRect)
    }

    fun removeTabs() {
        tabLayout.removeAllTabs()
        // The listener is removed here and added again by setTabListener on the next bind, so
        // repeated binds do not register it twice.
        tabLayout.removeOnTabSelectedListener(onTabSelectedListener)
    }

    fun setTabListener() {
        tabLayout.addOnTabSelectedListener(onTabSelectedListener)
    }

    /**
     * Sets the selected flag only on the view of the tab whose Int tag equals the stored id. If no
     * Int id is stored, nothing changes. For example, with 12 stored and tabs tagged 10 and 12,
     * only the second tab view is selected.
     */
    fun updateSelectedTabFocus() {
        val currentSeasonIndex: Int? = tabLayout.getTag(R.id.current_season_index_tag) as? Int
        Timber.d("updateSelectedTabFocus(), currentSeasonIndex:[%s], tabs:[%s]", currentSeasonIndex, tabLayout.tabCount)
        if (currentSeasonIndex == null) return
        tabLayout.tabs().forEach { tab: TabLayout.Tab ->
            val isCurrent: Boolean = tab.tag as? Int == currentSeasonIndex
            Timber.d("tab=[%s], tag=[%s], isCurrent=[%s]", tab.text, tab.tag, isCurrent)
            tab.view.isSelected = isCurrent
        }
    }

    /**
     * Acts only on tabs that exist at call time, so it must run after all tabs are added.
     */
    fun updateTabsStyle() {
        Timber.d("updateTabsStyle()")
        updateSelectedTabFocus()
        changeTabsFont()
        applyTabBackgrounds()
    }
}
