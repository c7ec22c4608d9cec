package com.melvonex.listrowfactory.presenters

import android.view.View
import androidx.leanback.app.BrowseSupportFragment
import com.melvonex.listrowfactory.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * Load-more indication of a rows screen: the screen's loading spinner
 * (browse_fragment_loading_pb) shows while the next page of rows loads.
 */
class BridgeLoadMorePresenter @AssistedInject constructor(
    @Assisted private val browseSupportFragment: BrowseSupportFragment,
) : LoadMorePresenter {

    private val loadingView: View?
        get() = browseSupportFragment.view?.findViewById(R.id.browse_fragment_loading_pb)

    override fun show() {
        loadingView?.let { view -> view.post { view.visibility = View.VISIBLE } }
    }

    override fun hide() {
        loadingView?.let { view -> view.post { view.visibility = View.GONE } }
    }
}

/**
 * Builds a [BridgeLoadMorePresenter] for the given rows fragment.
 */
@AssistedFactory
fun interface BridgeLoadMorePresenterFactory {
    fun create(browseSupportFragment: BrowseSupportFragment): BridgeLoadMorePresenter
}
