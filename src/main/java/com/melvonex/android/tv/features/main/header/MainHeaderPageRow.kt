/*
 * A Leanback page row whose header is the given VitrineHeaderItem.
 */
package com.melvonex.android.tv.features.main.header

import androidx.leanback.widget.PageRow

import com.melvonex.android.tv.utils.VitrineHeaderItem

data class MainHeaderPageRow(val headerItem: VitrineHeaderItem) : PageRow(headerItem)
