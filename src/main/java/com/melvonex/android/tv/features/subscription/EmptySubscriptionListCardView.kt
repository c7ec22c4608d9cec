/*
 * Placeholder card whose content is the inflated layout. It is made non-focusable so D-pad
 * navigation passes over it.
 */
package com.melvonex.android.tv.features.subscription

import android.content.Context
import android.view.LayoutInflater
import androidx.leanback.widget.BaseCardView
import com.melvonex.android.tv.R

class EmptySubscriptionListCardView(context: Context) :
	BaseCardView(context, null, R.style.TextCardStyle) {
	init {
		LayoutInflater.from(context).inflate(R.layout.item_empty_subscription_list, this)
		this.isFocusable = false
	}
}
