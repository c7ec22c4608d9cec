/*
 * Groups the styling steps for a Leanback BrowseSupportFragment's title bar, covering the badge,
 * the title, the header column and the search and filter orbs, so that fragments can share one
 * setup.
 */
package com.melvonex.android.tv.features.vitrine

import androidx.leanback.app.BrowseSupportFragment

interface VitrineFragmentStyler {
  fun setupTitle(browseSupportFragment: BrowseSupportFragment)
  /**
   * With the default showBadgeDrawable of true, the badge and the app title are set along with the
   * headers.
   */
  fun setupHeader(
    browseSupportFragment: BrowseSupportFragment,
    isRootFragment: Boolean,
    showBadgeDrawable: Boolean = true,
  )

  fun setSearchEnabled(browseSupportFragment: BrowseSupportFragment, isEnabled: Boolean)
  fun setFilterClickListener(
    browseSupportFragment: BrowseSupportFragment,
    onClickListener: () -> Unit,
  )

  fun setupTitleOrb(browseSupportFragment: BrowseSupportFragment, isRootFragment: Boolean)
  fun setFilterAvailable(browseSupportFragment: BrowseSupportFragment, isFilterAvailable: Boolean)

  /**
   * Shows the app logo in the title once the list has loaded.
   */
  fun setLogoExternVisible(browseSupportFragment: BrowseSupportFragment)
}
