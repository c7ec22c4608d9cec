/*
 * Shows a list of Badge.Info in a RecyclerView: submitted lists are diffed with
 * MovieBadgeDiffCallback, rows come from MovieBadgeViewHolder.create and are filled by its bind.
 */
package com.melvonex.listrowfactory.badge.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.melvonex.android.domain.features.list.models.Badge
import com.melvonex.listrowfactory.badge.MovieBadgeDiffCallback
import com.melvonex.listrowfactory.badge.viewholders.MovieBadgeViewHolder

class MovieBadgeAdapter :
    ListAdapter<Badge.Info, MovieBadgeViewHolder>(MovieBadgeDiffCallback) {
    override fun onBindViewHolder(holder: MovieBadgeViewHolder, position: Int) {
        // getItem reads the list the diff last committed, so position must lie within it.
        getItem(position).also { badge ->
            holder.bind(badge)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): MovieBadgeViewHolder = MovieBadgeViewHolder.create(parent)
}
