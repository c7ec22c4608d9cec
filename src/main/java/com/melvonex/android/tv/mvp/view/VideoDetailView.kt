/*
 * Declares the calls a presenter makes on the title detail screen: metadata, cover, watch action
 * and price, recommendations, seasons, comments, trailer, wish-list state, and loading, error and
 * retry states. Several pairs take the same arguments, such as showComments and fillCommentList or
 * setWishState and wishListToggled, and nothing here defines one through the other, so an
 * implementation must serve both.
 */
package com.melvonex.android.tv.mvp.view

import com.melvonex.android.core.utils.StringResource
import com.melvonex.android.domain.features.list.models.VitrineThumbnail
import com.melvonex.android.tv.features.detail.season.Seasons
import com.melvonex.android.tv.models.entities.Comment
import com.melvonex.android.tv.models.entities.MediaMetaData
import com.melvonex.android.tv.models.entities.Movie
import com.melvonex.android.tv.models.entities.legacy.LegacyWatchAction
import com.melvonex.androidcore.mvp.views.BaseView

interface VideoDetailView : BaseView {
    fun hideDetails()

    fun showMetaData(metaData: MediaMetaData)

    /**
     * Both the action and its price text are nullable, so either may be missing.
     */
    fun showWatchAction(watchAction: LegacyWatchAction?, priceText: String?)

    fun hideWatchAction()

    fun showMovieCover(movie: Movie?, movieCover: String?)

    fun showMovie(movie: Movie)

    fun showMediaDetails(metaData: MediaMetaData)

    fun showRecommendations(title: String?, recommendedMovies: List<VitrineThumbnail>)

    fun hideRecommendations()

    fun showFeedback()

    fun showInfo(message: StringResource)

    fun setWishState(isWished: Boolean, message: String?)

    fun onWishToggled()

    /**
     * A null seasonId must be accepted alongside the full Seasons.
     */
    fun showSeasons(seasons: Seasons, seasonId: Int?)

    fun showComments(comment: List<Comment>)

    fun showTrailer(title: String, trailerLink: String)

    /**
     * Redeclared without a body, so any implementing class must define showError itself.
     */
    override fun showError(errorMsg: StringResource)

    fun showRetry()

    // Calls of VideoDetailPresenter.

    fun showContentLoading()

    /**
     * Nothing here ties this to showContentLoading, so the implementation must cope with either
     * being called alone.
     */
    fun dismissContentLoading()

    fun showMovieWithCover(movie: Movie)

    fun loadCover(metaData: Movie, coverUrl: String?)

    /**
     * Shows whether the title is on the wish list, with the label of the button.
     */
    fun changeWishButtonAppearance(inWishList: Boolean, wishLabel: String?)

    fun showAutoDescription()

    fun showHearingImpaired()

    fun showBackStage()

    fun showErrorWithRetry(message: StringResource)

    fun showMovieDetails(metaData: MediaMetaData)

    fun showRecommendedMovies(title: String?, recommendedMovies: List<VitrineThumbnail>)

    fun fillCommentList(comments: List<Comment>)

    fun showTrailerLabel()

    fun showOtherEpisodes(seasons: Seasons, seasonId: Int?)

    fun showProgressDialog()

    fun dismissProgressDialog()

    fun showResumeDialog(metaData: MediaMetaData)

    fun showSnackbarMessage(message: StringResource)

    fun wishListToggled(inWishList: Boolean, message: String?)
}
