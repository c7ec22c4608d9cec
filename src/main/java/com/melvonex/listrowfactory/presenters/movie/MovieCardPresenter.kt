/*
 * Builds MovieWithBadgeCardViews from the given style and layout. Any item is bound through the
 * attribute interfaces it implements (title, click action, cover, badge, progress), so one
 * presenter serves movies and series of every card kind. Binding takes one of two paths: the
 * show-more card, or a full card with title, a picture chosen by card width, badges and progress.
 * Unbinding drops the picture request and the drawable.
 */
package com.melvonex.listrowfactory.presenters.movie

import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.leanback.widget.Presenter
import com.melvonex.android.core.utils.TypefaceHelper
import com.melvonex.android.domain.features.list.models.Badge
import com.melvonex.android.domain.features.list.models.ClickAction
import com.melvonex.android.domain.features.list.models.movieattributes.HasBadge
import com.melvonex.android.domain.features.list.models.movieattributes.HasClickAction
import com.melvonex.android.domain.features.list.models.movieattributes.HasCover
import com.melvonex.android.domain.features.list.models.movieattributes.HasMovieProgress
import com.melvonex.android.domain.features.list.models.movieattributes.HasTitle
import com.melvonex.imageloading.disposeImage
import com.melvonex.imageloading.loadImage
import com.melvonex.listrowfactory.R
import com.melvonex.listrowfactory.bindShowMoreCard
import com.melvonex.listrowfactory.getLocalizedTitle
import com.melvonex.listrowfactory.views.MovieWithBadgeCardView

/**
 * Card of a movie or series: picture, title, badges and watch progress. A card whose click opens
 * a "more" list and has no title is the row's trailing "show more" card.
 * [cardStyle] picks the look (theater portrait or wide thumbnail).
 */
open class MovieCardPresenter @JvmOverloads constructor(
    private val typefaceHelper: TypefaceHelper,
    @StyleRes private val cardStyle: Int = R.style.MovieCardTheme,
    @LayoutRes private val layoutResId: Int = R.layout.movie_badge_card,
) : Presenter() {

    /** Whether the card shows a wide picture rather than a portrait one. */
    private val isWide: Boolean
        get() = cardStyle != R.style.MovieCardTheme

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val cardView = MovieWithBadgeCardView(
            context = parent.context,
            cardStyle = cardStyle,
            layoutResId = layoutResId,
            typefaceHelper = typefaceHelper,
        )
        cardView.applyPrimaryTypeface()
        return ViewHolder(cardView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        val cardView = viewHolder.view as MovieWithBadgeCardView
        val title = (item as? HasTitle)?.title
        val clickAction = (item as? HasClickAction)?.clickAction
        // A card is the show-more card when it has a More click action and a null or empty display
        // title. For example, ClickAction.Open.More with title "" takes this path, but the same
        // action with a real title is bound as a normal card.
        if (clickAction is ClickAction.Open.More && title?.displayTitle.isNullOrEmpty()) {
            // Progress and badges are reset first, because the view may be recycled from a normal
            // card that showed them.
            cardView.bindProgress(null)
            cardView.bindBadges(Badge.EMPTY)
            cardView.bindShowMoreCard()
            return
        }
        cardView.primaryText.text = title?.getLocalizedTitle().orEmpty()
        val coverArt = (item as? HasCover)?.coverArt
        // Any cardStyle other than the default MovieCardTheme counts as wide and uses the
        // thumbnail url; the default uses the poster url. A missing cover gives a null url.
        val imageUrl = if (isWide) coverArt?.thumbnail?.url else coverArt?.poster?.url
        val imageView = cardView.mainImage
        // Scale type and background are set on every bind, so a view reused from another card
        // always shows the picture cropped and with no background.
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.background = null
        imageView.loadImage(
            url = imageUrl,
            placeholderDrawableId = R.drawable.card_placeholder,
            errorDrawableId = R.drawable.card_placeholder,
            crossfade = true,
        )
        // Items without HasBadge get Badge.EMPTY, and items without HasMovieProgress get a null
        // progress.
        cardView.bindBadges((item as? HasBadge)?.badge ?: Badge.EMPTY)
        cardView.bindProgress((item as? HasMovieProgress)?.movieProgress)
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        val cardView = viewHolder.view as MovieWithBadgeCardView
        cardView.mainImage.disposeImage()
        cardView.mainImage.setImageDrawable(null)
    }
}
