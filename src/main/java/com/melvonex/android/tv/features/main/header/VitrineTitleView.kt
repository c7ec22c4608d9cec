/*
 * A header bar for a Leanback browse screen, holding a title, a branding area with a logo, a
 * search orb and a profile button. Leanback drives it through the embedded TitleViewAdapter, which
 * sets the title and search listener and toggles component visibility. Focus overrides move focus
 * down from the orb to the profile button and back up to the orb. The orb is shown only after a
 * search listener has been passed in.
 */
package com.melvonex.android.tv.features.main.header

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.leanback.widget.SearchOrbView
import androidx.leanback.widget.TitleViewAdapter

import com.melvonex.android.tv.R
import com.melvonex.android.tv.databinding.VitrineTitleViewBinding

class VitrineTitleView(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs), TitleViewAdapter.Provider {

    private val binding: VitrineTitleViewBinding =
        VitrineTitleViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Called only for FOCUS_DOWN. If the orb holds focus, the profile button is returned even when
     * it is not visible; otherwise the normal search result is used.
     */
    fun findNextFocusFromOrb(focused: View?, direction: Int): View {
        return if (binding.searchOrb.hasFocus()) {
            binding.profileButton
        } else {
            super.focusSearch(focused, direction)
        }
    }

    override fun focusSearch(focused: View?, direction: Int): View {
        return if (direction == View.FOCUS_DOWN) {
            findNextFocusFromOrb(focused, direction)
        } else {
            super.focusSearch(focused, direction)
        }
    }

    /**
     * Moving up while the profile button is focused sends focus back to the orb, the reverse of
     * the down move from the orb.
     */
    override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        if (direction == View.FOCUS_UP && binding.profileButton.hasFocus()) {
            return binding.searchOrb.requestFocus()
        }
        return super.onRequestFocusInDescendants(direction, previouslyFocusedRect)
    }

    fun setOnProfileClickedListener(onClickListener: OnClickListener) {
        binding.profileButton.setOnClickListener(onClickListener)
    }

    /**
     * Remembered so that updateComponentsVisibility can hide the orb when no listener was set.
     */
    private var orbClickListener: OnClickListener? = null

    private val titleViewAdapter: TitleViewAdapter = object : TitleViewAdapter() {
        override fun getTitle(): CharSequence? {
            return binding.titleTextView.text
        }

        override fun setOnSearchClickedListener(listener: View.OnClickListener?) {
            // The stored listener is only checked at the next visibility update, so this call must
            // come first for the orb to appear.
            orbClickListener = listener
            binding.searchOrb.setOnOrbClickedListener(listener)
        }

        override fun setTitle(titleText: CharSequence?) {
            binding.titleTextView.text = titleText
            updateTitleVisibility()
        }

        override fun updateComponentsVisibility(flags: Int) {
            // Flags are tested bit by bit. For example, with only BRANDING_VIEW_VISIBLE set, the
            // info layout and logo show and the orb is hidden.
            val showInfo = flags and BRANDING_VIEW_VISIBLE == BRANDING_VIEW_VISIBLE
            val showOrb = flags and SEARCH_VIEW_VISIBLE == SEARCH_VIEW_VISIBLE
            binding.infoLayout.visibility = if (showInfo) View.VISIBLE else View.GONE
            binding.logo.visibility = if (showInfo) View.VISIBLE else View.GONE
            binding.searchOrb.visibility =
                if (showOrb && orbClickListener != null) View.VISIBLE else View.GONE
            // Icon, colour and background are reapplied on every visibility update, replacing any
            // orb styling set elsewhere.
            applySearchOrbStyle()
        }

        override fun getSearchAffordanceView(): SearchOrbView {
            return binding.searchOrb
        }

        private fun applySearchOrbStyle() {
            val searchOrb = binding.searchOrb
            val orbColor: Int
            // If the drawable fails to load, the orb keeps its current icon, but the colour and
            // background are still set.
            val icon = ContextCompat.getDrawable(context, R.drawable.ic_search_black_24dp)
            orbColor = ContextCompat.getColor(context, R.color.search_affordance_color)
            if (icon != null) {
                searchOrb.setOrbIcon(icon)
            }
            searchOrb.setOrbColor(orbColor)
            searchOrb.setBackgroundResource(R.drawable.shape_circle_color_accent)
        }

        private fun updateTitleVisibility() {
            val titleView = binding.titleTextView
            // title reads back the text just set, so an empty or null title collapses the view
            // with GONE rather than leaving blank space.
            titleView.visibility =
                if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun getTitleViewAdapter(): TitleViewAdapter {
        return titleViewAdapter
    }
}
