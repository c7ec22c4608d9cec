/*
 * Presents a crew member as a leanback image card with a circular, bordered profile image, the
 * localized name as title and a role or birth-year line as content. Cards are built in a context
 * themed by cardStyle, and their image is sized to a square of cardSize when created rather than
 * on each bind. Binding ignores null and non-Crew items, and unbinding drops the main image.
 */
package com.melvonex.android.tv.features.detail

import com.melvonex.android.tv.features.locale.languageCode
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DimenRes
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.leanback.widget.ImageCardView
import androidx.leanback.widget.Presenter
import com.melvonex.android.domain.features.list.models.Crew
import com.melvonex.android.domain.features.list.models.Title
import com.melvonex.android.tv.R
import com.melvonex.android.tv.features.locale.LanguageProvider
import com.melvonex.imageloading.Transform
import com.melvonex.imageloading.loadImage
import com.melvonex.listrowfactory.getLocalizedTitle

class MovieCrewCardPresenter(
	context: Context,
	@StyleRes val cardStyle: Int = R.style.MovieCrewCardTheme,
	@DimenRes val cardSize: Int = R.dimen.movie_crew_card_size,
	private val languageProvider: LanguageProvider,
) : Presenter() {
	/**
	 * Built once per presenter, so every card and its border drawable share the cardStyle theme.
	 */
	private val themeWrapper = ContextThemeWrapper(context, cardStyle)

	override fun onBindViewHolder(
		viewHolder: ViewHolder,
		item: Any?,
	) {
		(viewHolder.view as? ImageCardView)?.run {
			// A null item leaves the card showing whatever it had.
			val element = item ?: return@run
			when (element) {
				is Crew -> {
					val crew = element
					titleText = getLocalizedTitle(crew.name)
					setCrewContent(this, crew)
					// The profile URL comes from the crew's cover art and may be null.
					loadMainImage(this, crew.coverArt.profileImage.url)
				}
			}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
		val cardView = ImageCardView(themeWrapper).apply {
			configureMainImage(this)
			isFocusable = true
			isFocusableInTouchMode = true
		}
		return ViewHolder(cardView)
	}

	override fun onUnbindViewHolder(viewHolder: ViewHolder) {
		(viewHolder.view as? ImageCardView)?.run {
			// Releasing the drawable keeps a recycled card from holding on to the previous crew's
			// picture.
			mainImage = null
		}
	}

	private fun setCrewContent(
		cardView: ImageCardView,
		item: Crew,
	) {
		// The "born in" text is used only when the localized role title is empty and a birth year
		// exists. If both are empty, contentText is cleared.
		val content = item.crewTitle.getLocalizedTitle()
			.ifEmpty {
				if (item.birthYear.isNotEmpty()) {
					cardView.resources?.getString(R.string.born_in, item.birthYear)
				} else {
					null
				}
			}
		// A null from the birth-year branch and an empty string both end up clearing the content
		// text.
		if (!content.isNullOrEmpty()) {
			cardView.contentText = content
		} else {
			cardView.contentText = null
		}
	}

	private fun loadMainImage(
		cardView: ImageCardView,
		profileImageUrl: String?,
	) {
		// If the card has no main image view nothing is loaded; the placeholder shows while
		// loading and also when loading fails.
		cardView.mainImageView?.apply {
			loadImage(
				imageUrl = profileImageUrl,
				placeholder = R.drawable.movie_crew_card_place_holder,
				error = R.drawable.movie_crew_card_place_holder,
				transforms = listOf(Transform.CircleCrop),
			)
		}
	}

	private fun Title.getCrewName() =
		when {
			languageProvider.isLanguageEnforced() -> persian
			else -> english
		}

	/**
	 * Chooses by language code: "en" and "ar" have their own fields, and every other code falls
	 * back to faTitle.
	 */
	private fun Crew.CrewTitle.getLocalizedTitle() =
		when (languageProvider.getLanguageCode()) {
			"en" -> enTitle
			"ar" -> arTitle
			else -> faTitle
		}

	private fun configureMainImage(view: ImageCardView) {
		// The view must exist and sit in a FrameLayout, since its layout params are cast to
		// FrameLayout.LayoutParams.
		view.findViewById<View>(R.id.main_image)!!.run {
			val params = this.layoutParams as FrameLayout.LayoutParams
			// Width and height both take the cardSize dimension, so the image is square, which
			// suits the circle crop and circular border.
			params.width = view.resources.getDimension(cardSize).toInt()
			params.height = view.resources.getDimension(cardSize).toInt()
			layoutParams = params
			background = ContextCompat.getDrawable(themeWrapper, R.drawable.shape_circle_border)
			// Padding by the selected-border size leaves a ring where the circular background
			// shows around the image.
			val padding = themeWrapper.resources.getDimensionPixelSize(R.dimen.size_item_movie_selected_border)
			setPadding(padding, padding, padding, padding)
		}
	}
}
