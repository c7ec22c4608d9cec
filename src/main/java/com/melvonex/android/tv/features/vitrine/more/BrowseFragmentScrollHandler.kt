/*
 * Contract for keeping a browse screen's scroll target and an active flag that activate sets and
 * consumeScroll clears.
 */
package com.melvonex.android.tv.features.vitrine.more

interface BrowseFragmentScrollHandler {
    fun isScrollActive(): Boolean
    fun activate()
    fun getInnerIndex(): Int?
    fun getMainIndex(): Int?
    fun consumeScroll()
    fun onScrollPositionChanged(mainIndex: Int?, innerIndex: Int?, itemId: String?, isMenuOpen: Boolean = false)
}
