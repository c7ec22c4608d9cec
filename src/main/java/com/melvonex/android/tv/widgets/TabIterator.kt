/*
 * Mutable iterator over a LeanbackTabLayout's tabs by position, reading tabCount live on each
 * check.
 */
package com.melvonex.android.tv.widgets

import androidx.leanback.tab.LeanbackTabLayout

import com.google.android.material.tabs.TabLayout

internal class TabIterator(private val tabLayout: LeanbackTabLayout) : MutableIterator<TabLayout.Tab> {
    var index: Int = 0

    override fun next(): TabLayout.Tab = tabLayout.getTabAt(index++) ?: throw IndexOutOfBoundsException()

    override fun hasNext(): Boolean = index < tabLayout.tabCount

    override fun remove() {
        // Decrements first, so it removes the tab that the last next() returned.
        tabLayout.removeTabAt(--index)
    }
}
