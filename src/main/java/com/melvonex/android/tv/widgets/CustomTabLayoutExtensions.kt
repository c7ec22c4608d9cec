/*
 * Lets a LeanbackTabLayout's tabs be iterated as a Sequence, and each iteration starts a fresh
 * TabIterator from index zero.
 */
@file:JvmName("CustomTabLayoutKt")

package com.melvonex.android.tv.widgets

import androidx.leanback.tab.LeanbackTabLayout

import com.google.android.material.tabs.TabLayout

fun LeanbackTabLayout.tabs(): Sequence<TabLayout.Tab> {
    return object : Sequence<TabLayout.Tab> {
        override fun iterator(): MutableIterator<TabLayout.Tab> = TabIterator(this@tabs)
    }
}
