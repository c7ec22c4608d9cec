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
    browseSupportFragment.t6(topBadgeDrawable)
    browseSupportFragment.x6(
      browseSupportFragment.H3(R.string.app_name)
    )
  }

  override fun setupHeader(
    browseSupportFragment: BrowseSupportFragment,
    isRootFragment: Boolean,
    showBadgeDrawable: Boolean,
  ) {
    Timber.a("setupHeader(), browseSupportFragment=[%s]", browseSupportFragment)
    // When false, the badge and title are left as they are.
    if (showBadgeDrawable) {
      browseSupportFragment.t6(topBadgeDrawable)
      browseSupportFragment.x6(
        browseSupportFragment.H3(R.string.app_name)
      )
    }
    browseSupportFragment.w7(headerPresenterSelector)
    browseSupportFragment.y7(BrowseSupportFragment.HEADERS_ENABLED)
    browseSupportFragment.z7(true)
    // The header background color is skipped when X2() or its application context is null.
    browseSupportFragment.X2()?.applicationContext?.let {
      browseSupportFragment.s7(
        ContextCompat.f(it, R.color.headers_background_color)
      )
    }
  }

  override fun setSearchEnabled(browseSupportFragment: BrowseSupportFragment, isEnabled: Boolean) {
  }

  override fun setFilterClickListener(
    browseSupportFragment: BrowseSupportFragment,
    onClickListener: () -> Unit,
  ) {

    // With no title view or no filter_orb, no listener or icon is set.
    browseSupportFragment.P3()?.findViewById<SearchOrbView>(R.id.filter_orb)?.apply {
      setOnClickListener { onClickListener.invoke() }
      ContextCompat.k(
        context,
        R.drawable.ic_baseline_filter_list_24
      )?.let {
        setOrbIcon(
          it
        )
      }
      // Under this build flag the orb is transparent and takes its look from the background
      // drawable. Otherwise it uses the search affordance color.
      if (BuildConfig.IS_NARENGI_APP) {
        setOrbColor(Color.TRANSPARENT)
        setBackgroundResource(
          R.drawable.item_search_background
        )
      } else {
        setOrbColor(ContextCompat.f(context, R.color.search_affordance_color))
      }
    }
  }

  override fun setupTitleOrb(browseSupportFragment: BrowseSupportFragment, isRootFragment: Boolean) {
    // The search orb is set up only when search is enabled and the fragment is the root one.
    if (TvAppSettings.isSearchEnabled().not()) return
    if (isRootFragment.not()) return
    setupSearchOrb(browseSupportFragment)
    browseSupportFragment.P3()?.findViewById<SearchOrbView>(R.id.title_orb)?.apply {
      ContextCompat.k(
        browseSupportFragment.x5(),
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
    // If the title view is null or not a FrameLayout, the filter orb's visibility is left
    // unchanged.
    val titleView = browseSupportFragment.P3() as? FrameLayout
      ?: return
    TransitionManager.a(titleView)
    // GONE rather than INVISIBLE, so the hidden orb takes no space.
    titleView.findViewById<SearchOrbView>(R.id.filter_orb)
      ?.visibility = if (isFilterAvailable) View.VISIBLE else View.GONE
  }

  private fun setupSearchOrb(browseSupportFragment: BrowseSupportFragment) {
    browseSupportFragment.u6 {
      browseSupportFragment.d6(
        Intent(
          browseSupportFragment.X2(),
          SearchActivity::class.java
        )
      )
    }
    browseSupportFragment.v6(
      ContextCompat.f(browseSupportFragment.x5(), R.color.search_affordance_color)
    )
  }
}
