/*
 * Wraps a HeaderMenuItem as a Leanback HeaderItem, reusing its id and title.
 */
package com.melvonex.android.tv.utils

import androidx.leanback.widget.HeaderItem
import com.melvonex.android.domain.features.menu.models.HeaderMenuItem

data class VitrineHeaderItem(
    val headerMenuItem: HeaderMenuItem,
) : HeaderItem(headerMenuItem.id, headerMenuItem.title)
