/*
 * Leanback presenter that gives each view holder a new ProfileCardView and fills it from a Profile
 * item.
 */
package com.melvonex.android.tv.features.subscription

import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import com.melvonex.android.domain.features.profiles.models.Profile
import javax.inject.Inject

class ProfileCardPresenter @Inject constructor(
) : Presenter() {
	override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
		val context = parent.context
		val cardView = ProfileCardView(context)
		return ViewHolder(cardView)
	}

	override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
		// Items that are not a Profile leave the card unchanged, so a recycled card keeps its
		// previous contents.
		if (item is Profile) {
			(viewHolder.view as? ProfileCardView)?.bind(item)
		}
	}

	/**
	 * Left empty because nothing is attached here that needs releasing.
	 */
	override fun onUnbindViewHolder(viewHolder: ViewHolder) {
	}
}
