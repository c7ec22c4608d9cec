/*
 * Binds a movie's rating summary and its like/dislike buttons into a Leanback detail view holder.
 * bindRate runs three steps: it writes the rank text, then sets the buttons' visibility and
 * selected state, then attaches click listeners that report LIKE or DISLIKE to the caller.
 * setLikeState and setToggling work on a plain View and look up the two thumb buttons by id, so a
 * caller can update the selection or block clicks without rebinding. Every lookup tolerates null,
 * so a missing holder, view or button leaves that part of the UI unchanged.
 */
package com.melvonex.android.tv.features.detail.formatters

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.leanback.widget.Presenter
import com.melvonex.android.domain.features.rate.models.LikeStatus
import com.melvonex.android.tv.R
import com.melvonex.android.tv.features.detail.extensions.findHolderView
import com.melvonex.android.tv.features.detail.extensions.showText
import com.melvonex.android.tv.models.entities.FilimoAccountManager
import com.melvonex.android.tv.models.entities.Movie
import com.melvonex.android.tv.models.entities.MovieResponse
import com.melvonex.android.tv.models.entities.UserRate
import com.melvonex.android.tv.models.entities.WatchType
import java.text.NumberFormat
import javax.inject.Inject

internal class RateUiBinderImpl @Inject constructor() : RateUiBinder {

    override fun bindRate(
        movie: Movie,
        viewHolder: Presenter.ViewHolder?,
        onRateClicked: (LikeStatus) -> Unit,
    ) {
        bindRankText(viewHolder, movie)
        bindRateControls(viewHolder, movie)
        bindClickListeners(viewHolder, onRateClicked)
    }

    /**
     * Sets the like/dislike state of the rate controls.
     *
     * @param view The view containing the rate buttons.
     * @param likeState The current like status from the user.
     */
    override fun setLikeState(
        view: View?,
        likeState: UserRate.LikeStatus,
    ) {
        // Any status other than LIKE or DISLIKE leaves both flags false, so both buttons end up
        // unselected.
        val isLiked = likeState == UserRate.LikeStatus.LIKE
        val isDisliked = likeState == UserRate.LikeStatus.DISLIKE

        view?.findViewById<ImageButton>(R.id.thumb_up_ic)?.isSelected = isLiked
        view?.findViewById<ImageButton>(R.id.thumb_down_ic)?.isSelected = isDisliked
    }

    /**
     * Enables or disables clicks on the rate buttons.
     *
     * @param view The view containing the rate buttons.
     * @param isToggling True to disable the like/dislike buttons.
     */
    override fun setToggling(
        view: View?,
        isToggling: Boolean,
    ) {
        // Only clickability changes here; the buttons stay visible and keep their listeners.
        // Because setOnClickListener marks a view clickable, running bindClickListeners after this
        // call makes the buttons clickable again.
        val enabled = !isToggling
        view?.findViewById<ImageButton>(R.id.thumb_up_ic)?.isClickable = enabled
        view?.findViewById<ImageButton>(R.id.thumb_down_ic)?.isClickable = enabled
    }

    fun bindRankText(
        viewHolder: Presenter.ViewHolder?,
        movie: Movie,
    ) {
        // For coming-soon titles, or when the RATE_SHOW feature is absent, the rank text view is
        // not touched at all.
        if (movie.watch_action?.type == WatchType.COMING_SOON ||
            !movie.hasFeature(MovieResponse.General.ActiveFeatures.RATE_SHOW)
        ) {
            return
        }

        val rate = movie.ratePercent ?: return
        // The count is grouped by the default locale; in an English locale, 12345 becomes
        // "12,345".
        val rateCountStr = NumberFormat.getIntegerInstance().format(movie.rate_cnt)
        // ratePercent is a string, so "85" is shown, while "0", "-3" or "85%" skip the rank.
        if (!isPositiveRate(rate)) return

        // The ?: return inside the arguments means showText is never called if the text view or
        // the resources cannot be found.
        showText(
            textView = viewHolder?.findHolderView<TextView>(R.id.text_view_rank) ?: return,
            text =
            viewHolder.view?.resources?.getString(
                R.string.movie_rank,
                rate,
                rateCountStr,
            ) ?: return,
        )
    }

    fun bindRateControls(
        viewHolder: Presenter.ViewHolder?,
        movie: Movie,
    ) {
        // All three conditions are required: rateEnabled must be exactly true (null counts as
        // false), the user must be logged in, and the RATE_SEND feature must be present.
        val isControlVisible =
            movie.rateEnabled == true &&
                FilimoAccountManager.isLoggedIn() &&
                movie.hasFeature(MovieResponse.General.ActiveFeatures.RATE_SEND)

        val visibility = if (isControlVisible) View.VISIBLE else View.GONE

        // The divider shares the buttons' visibility, so it disappears along with them.
        viewHolder?.findHolderView<AppCompatImageButton>(R.id.thumb_up_ic)?.visibility = visibility
        viewHolder?.findHolderView<AppCompatImageButton>(R.id.thumb_down_ic)?.visibility = visibility
        viewHolder?.findHolderView<View>(R.id.tag_divider)?.visibility = visibility

        // If the movie has no stored user rate, the selected state left by an earlier bind stays
        // as it is.
        val userRateStatus = movie.userRateStatus ?: return

        setLikeState(
            viewHolder?.view,
            userRateStatus,
        )
    }

    fun bindClickListeners(
        viewHolder: Presenter.ViewHolder?,
        onRateClicked: (LikeStatus) -> Unit,
    ) {
        // The listeners are attached even when bindRateControls has hidden the buttons.
        viewHolder?.findHolderView<ImageButton>(R.id.thumb_up_ic)?.setOnClickListener {
            onRateClicked(LikeStatus.LIKE)
        }

        viewHolder?.findHolderView<ImageButton>(R.id.thumb_down_ic)?.setOnClickListener {
            onRateClicked(LikeStatus.DISLIKE)
        }
    }

    /**
     * toInt throws for anything that is not a whole number, such as "7.5" or "", and that case
     * maps to false.
     */
    fun isPositiveRate(rate: String) =
        try {
            rate.toInt() > 0
        } catch (e: Exception) {
            false
        }
}
