/*
 * Turns Leanback item clicks into a Profile callback, passing only clicked items that are Profile
 * instances to the function given in the constructor.
 */
package com.melvonex.android.tv.features.profileselection

import androidx.compose.runtime.internal.StabilityInferred
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import com.melvonex.android.domain.features.profiles.models.Profile

@StabilityInferred(parameters = 1)
class OnProfileClickedListener(private val onProfileClicked: (Profile) -> Unit) :
    OnItemViewClickedListener {
    override fun onItemClicked(
        itemViewHolder: Presenter.ViewHolder?,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Row?
    ) {
        // Null items and items of any other type are ignored without calling the callback.
        val profile = item as? Profile ?: return
        onProfileClicked(profile)
    }
}
