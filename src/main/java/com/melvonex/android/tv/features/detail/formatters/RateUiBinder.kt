/*
 * Contract for binding a movie's rating controls to a view holder and updating their like and
 * in-progress states.
 */
package com.melvonex.android.tv.features.detail.formatters

import android.view.View
import androidx.leanback.widget.Presenter
import com.melvonex.android.domain.features.rate.models.LikeStatus
import com.melvonex.android.tv.models.entities.Movie
import com.melvonex.android.tv.models.entities.UserRate

interface RateUiBinder {
    fun bindRate(
        movie: Movie,
        viewHolder: Presenter.ViewHolder?,
        onRateClicked: (LikeStatus) -> Unit,
    )

    /**
     * Takes UserRate.LikeStatus, which is a different type from the domain LikeStatus passed to
     * onRateClicked.
     */
    fun setLikeState(
        view: View?,
        likeState: UserRate.LikeStatus,
    )

    fun setToggling(view: View?, isToggling: Boolean)
}
