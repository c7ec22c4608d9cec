/*
 * Leanback page rows whose header pairs a numeric ID with the title taken from a HeaderMenuItem.
 */
package com.melvonex.android.tv.features.main.header

import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.PageRow

import com.melvonex.android.domain.features.menu.models.HeaderMenuItem

data class HeaderPageRow(val headerId: Long, val localizableHeader: HeaderMenuItem) :
    PageRow(
        HeaderItem(
            headerId,
            localizableHeader.title,
        ),
    )
