/*
 * Shows a crew member's profile row: it inflates the crew bio layout, stretches it to screen width
 * and fills in the name, birth year and circle-cropped profile picture. Binding fills views only
 * when the item is a ProfileRow, so any other item leaves the inflated layout untouched.
 */
package com.melvonex.android.tv.features.crewbio.presenters

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.leanback.widget.RowPresenter
import com.melvonex.android.core.extensions.inflateLayout
import com.melvonex.android.domain.features.list.models.Crew
import com.melvonex.android.tv.R
import com.melvonex.android.tv.core.extensions.fillScreenWidth
import com.melvonex.android.tv.features.crewbio.rows.ProfileRow
import com.melvonex.android.tv.features.detail.extensions.findHolderView
import com.melvonex.imageloading.Transform
import com.melvonex.imageloading.loadImage
import com.melvonex.listrowfactory.getLocalizedTitle

class ProfileRowPresenter : RowPresenter() {

	private fun bindCrew(
		crew: Crew,
		viewHolder: ViewHolder?,
	) {
		// Each view is looked up by id and skipped if it isn't found, so a missing view leaves the
		// rest of the binding intact.
		viewHolder?.findHolderView<TextView>(R.id.text_view_name)
			?.apply {
				text = getLocalizedTitle(crew.name)
			}
		viewHolder?.findHolderView<TextView>(R.id.text_view_birth_year)
			?.apply {
				text = crew.birthYear
			}
	}

	private fun loadProfileImage(
		profileImageUrl: String?,
		view: ViewHolder?,
	) {
		// A null URL is passed straight to the loader; the crop turns the picture into a circle.
		view?.findHolderView<ImageView>(R.id.image_view_profile)?.apply {
			loadImage(
				imageUrl = profileImageUrl,
				transforms = listOf(Transform.CircleCrop),
			)
		}
	}

	override fun createRowViewHolder(parent: ViewGroup): ViewHolder {
		val view = parent.inflateLayout(R.layout.fragment_crew_bio).apply {
			// The row itself never takes focus.
			isFocusable = false
			fillScreenWidth()
		}
		return ViewHolder(view)
	}

	override fun isUsingDefaultSelectEffect(): Boolean {
		return false
	}

	override fun onBindRowViewHolder(vh: ViewHolder, item: Any) {
		super.onBindRowViewHolder(vh, item)
		if (item is ProfileRow) {
			bindCrew(item.crew, vh)
			loadProfileImage(item.crew.coverArt.profileImage.url, vh)
		}
	}
}
