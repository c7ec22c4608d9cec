/*
 * Movie card built on BaseCardView that inflates a caller-chosen layout and exposes its poster,
 * title, progress bar and badge strip. After construction, callers bind a MovieProgress and a
 * Badge. Each child view is resolved by id on every access rather than cached.
 */
package com.melvonex.listrowfactory.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.leanback.widget.BaseCardView
import androidx.recyclerview.widget.RecyclerView
import com.melvonex.android.core.utils.TypefaceHelper
import com.melvonex.android.domain.features.list.models.Badge
import com.melvonex.android.domain.features.list.models.MovieProgress
import com.melvonex.listrowfactory.R
import com.melvonex.listrowfactory.badge.adapters.MovieBadgeAdapter

open class MovieWithBadgeCardView(
    context: Context,
    @StyleRes val cardStyle: Int = R.style.Base_CardView,
    @LayoutRes val layoutResId: Int = R.layout.movie_badge_card,
    private val typefaceHelper: TypefaceHelper
) : BaseCardView(context, null, cardStyle) {

    init {
        LayoutInflater.from(context).inflate(layoutResId, this)
        isFocusable = true
        isFocusableInTouchMode = true
        // The layout must contain main_image, or the getter's non-null assertion throws here
        // during construction. Clipping makes the image follow the view's outline shape.
        mainImage.clipToOutline = true
    }

    private val badgesRecyclerView: RecyclerView?
        get() = findViewById(R.id.recycler_view_item_movie_badge)

    val mainImage: ImageView
        get() = findViewById(R.id.main_image)!!

    val primaryText: TextView
        get() = findViewById(R.id.primary_text)!!

    fun bindProgress(movieProgress: MovieProgress?) {
        val progressBar = findViewById<ProgressBar>(R.id.progress_bar_movie_progress)
        // Null when either the progress or its percent is null, otherwise whether percent is above
        // zero. With percent 40 the bar is shown at 40; with 0 or null it is gone.
        val progressExists = movieProgress?.percent?.let { it > 0 }
        progressBar?.visibility = if (progressExists == true) View.VISIBLE else View.GONE
        // A percent of 0 still reaches this branch and is written to the hidden bar.
        if (progressExists != null) {
            progressBar?.progress = movieProgress!!.percent
        }
    }

    fun disableFocus(badgesRecyclerView: RecyclerView) {
        badgesRecyclerView.isFocusable = false
        badgesRecyclerView.isFocusableInTouchMode = false
    }

    fun hideInfoField() {
        findViewById<View>(R.id.info_field)?.visibility = View.GONE
    }

    fun bindBadges(badge: Badge) {
        findViewById<FrameLayout>(R.id.frame_layout_exclusive)?.visibility =
            if (badge.isExclusive) View.VISIBLE else View.GONE

        badgesRecyclerView?.let {
            // Exclusive entries are left to the frame above. For example, infos with one exclusive
            // entry and one of another type leave a single badge in the strip.
            val badges = badge.infos.filter { it.type != Badge.Info.Type.EXCLUSIVE }
            // A new adapter is created on every bind, so a reused card replaces the previous
            // card's badge list rather than diffing against it.
            val adapter = MovieBadgeAdapter()
            adapter.submitList(badges)
            it.adapter = adapter
            // Keeps the strip non-focusable so focus stays with the card itself.
            disableFocus(it)
            it.visibility = if (badges.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    fun applyPrimaryTypeface() {
        primaryText.typeface = typefaceHelper.boldTypeface
    }
}
