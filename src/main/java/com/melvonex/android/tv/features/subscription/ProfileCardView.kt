/*
 * Focusable profile card that inflates its layout once. Its bind method looks up the avatar, name
 * and age-range views and writes the Profile's values into them.
 */
package com.melvonex.android.tv.features.subscription

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.leanback.widget.BaseCardView
import com.melvonex.android.domain.features.profiles.models.Profile
import com.melvonex.android.tv.R
import com.melvonex.imageloading.Transform
import com.melvonex.imageloading.loadImage

class ProfileCardView(context: Context) : BaseCardView(context, null, R.style.TextCardStyle) {
	init {
		LayoutInflater.from(context).inflate(R.layout.item_profile_layout, this)
		// Both focus flags let the card take D-pad and touch focus so the row can select it.
		this.isFocusable = true
		this.isFocusableInTouchMode = true
	}

	fun bind(item: Profile) {
		// The !! makes bind throw if the inflated layout lacks any of these ids, and the lookups
		// repeat on every bind.
		val avatarImageView: ImageView = findViewById<ImageView>(R.id.image_view_item_profile_avatar)!!
		val nameTextView: TextView = findViewById<TextView>(R.id.text_view_item_profile_name)!!
		val ageRangeTextView: TextView = findViewById<TextView>(R.id.text_view_item_profile_age_range)!!

		// The account-circle drawable is passed for both drawable arguments, and the image is
		// cropped to a circle.
		avatarImageView.loadImage(
			item.avatarUrl,
			R.drawable.ic_round_account_circle_100,
			R.drawable.ic_round_account_circle_100,
			transforms = listOf(Transform.CircleCrop),
		)
		nameTextView.text = item.name
		ageRangeTextView.text = item.ageRangeTitle
	}
}
