/*
 * Applies the shared look of a Leanback browse fragment using an injected badge drawable and
 * header presenter selector. Most methods find orbs inside the fragment's title view by id and
 * change them in place, and they quietly do nothing when that view or orb is missing. The title
 * orb opens search only for root fragments when search is enabled in settings. The filter orb's
 * click action, icon and colour are set separately from its visibility, and visibility is shown or
 * hidden through a delayed transition.
 */
package com.melvonex.android.tv.features.vitrine

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.leanback.app.BrowseSupportFragment
import androidx.leanback.widget.SearchOrbView
import androidx.transition.TransitionManager
import com.melvonex.android.tv.BuildConfig
import com.melvonex.android.tv.R
import com.melvonex.android.tv.config.TvAppSettings
import com.melvonex.android.tv.features.main.header.HeaderPresenterSelector
import com.melvonex.android.tv.ui.activities.SearchActivity
import javax.inject.Inject
import timber.log.Timber

class VitrineFragmentStylerImpl @Inject constructor(
  private val topBadgeDrawable: Drawable,
  private val headerPresenterSelector: HeaderPresenterSelector,
) : VitrineFragmentStyler {
  override fun setupTitle(browseSupportFragment: BrowseSupportFragment) {
    browseSupportFragment.setBadgeDrawable(topBadgeDrawable)
    browseSupportFragment.setTitle(
      browseSupportFragment.getString(R.string.app_name)
    )
  }

  override fun setupHeader(
    browseSupportFragment: BrowseSupportFragment,
    isRootFragment: Boolean,
    showBadgeDrawable: Boolean,
  ) {
    Timber.d("setupHeader(), browseSupportFragment=[%s]", browseSupportFragment)
    // When false, the badge and title set earlier stay as they are; only the header setup below
    // runs.
    if (showBadgeDrawable) {
      browseSupportFragment.setBadgeDrawable(topBadgeDrawable)
      browseSupportFragment.setTitle(
        browseSupportFragment.getString(R.string.app_name)
      )
    }
    browseSupportFragment.setHeaderPresenterSelector(headerPresenterSelector)
    browseSupportFragment.setHeadersState(BrowseSupportFragment.HEADERS_ENABLED)
    browseSupportFragment.setHeadersTransitionOnBackEnabled(true)
    // The brand colour is set only while the fragment is attached to an activity.
    browseSupportFragment.activity?.applicationContext?.let {
      browseSupportFragment.setBrandColor(
        ContextCompat.getColor(it, R.color.headers_background_color)
      )
    }
  }

  override fun setSearchEnabled(browseSupportFragment: BrowseSupportFragment, isEnabled: Boolean) {
  }

  override fun setFilterClickListener(
    browseSupportFragment: BrowseSupportFragment,
    onClickListener: () -> Unit,
  ) {

    // The safe calls mean that a missing title view or filter_orb makes this a no-op.
    browseSupportFragment.titleView?.findViewById<SearchOrbView>(R.id.filter_orb)?.apply {
      setOnClickListener { onClickListener.invoke() }
      ContextCompat.getDrawable(
        context,
        R.drawable.ic_baseline_filter_list_24
      )?.let {
        setOrbIcon(
          it
        )
      }
      // This build flag swaps the solid orb colour for a transparent orb on a background drawable.
      if (BuildConfig.IS_NARENGI_APP) {
        setOrbColor(Color.TRANSPARENT)
        setBackgroundResource(
          R.drawable.item_search_background
        )
      } else {
        setOrbColor(ContextCompat.getColor(context, R.color.search_affordance_color))
      }
    }
  }

  override fun setupTitleOrb(browseSupportFragment: BrowseSupportFragment, isRootFragment: Boolean) {
    // Both checks come before any change, so in a non-root fragment, or with search off, the
    // search listener and the orb icon are left untouched.
    if (TvAppSettings.isSearchEnabled().not()) return
    if (isRootFragment.not()) return
    // This wires the search click and affordance colour before the orb itself is restyled.
    setupSearchOrb(browseSupportFragment)
    browseSupportFragment.titleView?.findViewById<SearchOrbView>(R.id.title_orb)?.apply {
      ContextCompat.getDrawable(
        browseSupportFragment.requireContext(),
        R.drawable.ic_search_black_24dp
      )?.let {
        setOrbIcon(
          it
        )
      }
      if (BuildConfig.IS_NARENGI_APP) {
        setOrbColor(Color.TRANSPARENT)
        setBackgroundResource(
          R.drawable.item_search_background
        )
      }
    }
  }

  override fun setFilterAvailable(
    browseSupportFragment: BrowseSupportFragment,
    isFilterAvailable: Boolean,
  ) {
    // Only a FrameLayout title view is handled; any other type returns early.
    val titleView = browseSupportFragment.titleView as? FrameLayout
      ?: return
    // Must come before the visibility change so that the orb's appearance or removal is animated;
    // GONE also frees its space in the title bar.
    TransitionManager.beginDelayedTransition(titleView)
    titleView.findViewById<SearchOrbView>(R.id.filter_orb)
      ?.visibility = if (isFilterAvailable) View.VISIBLE else View.GONE
  }

  private fun setupSearchOrb(browseSupportFragment: BrowseSupportFragment) {
    // Each search click starts a new SearchActivity from the fragment's activity.
    browseSupportFragment.setOnSearchClickedListener {
      browseSupportFragment.startActivity(
        Intent(
          browseSupportFragment.activity,
          SearchActivity::class.java
        )
      )
    }
    browseSupportFragment.setSearchAffordanceColor(
      ContextCompat.getColor(browseSupportFragment.requireContext(), R.color.search_affordance_color)
    )
  }

  override fun setLogoExternVisible(browseSupportFragment: BrowseSupportFragment) {
    // Unlike setupTitle, this sets only the badge and leaves the title text unchanged.
    browseSupportFragment.setBadgeDrawable(topBadgeDrawable)
  }
}
