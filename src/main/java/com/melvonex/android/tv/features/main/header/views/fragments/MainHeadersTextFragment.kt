/*
 * Header list for the main screen that reports the selected header position and the window
 * alignment offset to the parent fragment's MainViewModel. It registers its own select and click
 * listeners on the base class, then forwards clicks to whichever selected-listener a caller
 * installs.
 */
package com.melvonex.android.tv.features.main.header.views.fragments

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.viewModels
import androidx.leanback.app.HeadersSupportFragment
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowHeaderPresenter
import com.melvonex.android.tv.features.main.MainViewModel
import timber.log.Timber

@StabilityInferred(parameters = 0)
class MainHeadersTextFragment : HeadersSupportFragment() {
    /**
     * Scoped to the parent fragment, so it shares the parent's MainViewModel. It is resolved
     * lazily, on the first callback or setAlignment call.
     */
    private val viewModel: MainViewModel by viewModels({ requireParentFragment() })

    init {
        // This calls super directly because the override below only stores the listener. Only this
        // registration saves the position.
        super.setOnHeaderViewSelectedListener { holder: RowHeaderPresenter.ViewHolder, row: Row ->
            Timber.tag("header").d("setOnHeaderViewSelectedListener(), pos=[%s]", selectedPosition)
            viewModel.saveSelectedHeaderIndex(selectedPosition)
        }

        // Clicks are forwarded to the listener set via setOnHeaderViewSelectedListener
        super.setOnHeaderClickedListener { holder, row ->
            Timber.tag("header").d("setOnHeaderClickedListener(), pos=[%s]", selectedPosition)
            // Until a caller sets a selected-listener, a click is only logged.
            headerSelectedListener?.onHeaderSelected(holder, row)
        }
    }

    override fun setOnHeaderClickedListener(listener: OnHeaderClickedListener?) {
        // no-op, the click listener is never replaced; clicks go to the header selected listener
    }

    private var headerSelectedListener: OnHeaderViewSelectedListener? = null
    override fun setOnHeaderViewSelectedListener(listener: OnHeaderViewSelectedListener?) {
        headerSelectedListener = listener
    }

    override fun setAlignment(windowAlignOffsetTop: Int) {
        super.setAlignment(windowAlignOffsetTop)
        Timber.tag("header").d("setAlignment(), windowAlignOffsetTop=[%s]", windowAlignOffsetTop)
        viewModel.setWindowAlignOffsetTop(windowAlignOffsetTop)
    }
}
