/*
 * Shows header icon rows whose selected position and alignment come from the parent fragment's
 * MainViewModel. Once the view exists, the fragment collects the view model's state while its view
 * is at least STARTED and applies each state to the rows. Inflation tries a themed inflater first.
 */
package com.melvonex.android.tv.features.main.header.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.viewModels
import androidx.leanback.app.RowsSupportFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.melvonex.android.tv.R
import com.melvonex.android.tv.features.main.MainContract
import com.melvonex.android.tv.features.main.MainViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

class HeaderIconsFragment : RowsSupportFragment() {
    /**
     * Scoped to the parent fragment so both share one MainViewModel; requireParentFragment throws
     * if this fragment is not nested in another fragment.
     */
    private val viewModelDelegate: Lazy<MainViewModel> = viewModels(
        ownerProducer = { requireParentFragment() }
    )
    private val mainViewModel: MainViewModel get() = viewModelDelegate.value
    private fun setupObservers() {
        val renderListener = mainViewModel.state
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, and
            // collectLatest cancels an unfinished handler when a newer state arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                renderListener.collectLatest {
                    it.handleState()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Started here because viewLifecycleOwner is only available once the view exists.
        setupObservers()
    }

    private fun MainContract.State.handleState() {
        Timber.tag("header").d("HeaderIconsFragment.collectLatest() position=[%s]", this)
        setSelectedPosition(selectedPosition)
        // The state's topOffset is passed to RowsSupportFragment's alignment setter.
        setAlignment(topOffset)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate with the header icons theme overlay; fall back to the plain inflater if that fails
        return try {
            super.onCreateView(
                inflater.cloneInContext(
                    ContextThemeWrapper(requireContext(), R.style.AppTheme_Overlay_HeaderIcons)
                ), container, savedInstanceState
            )
        } catch (e: Exception) {
            Timber.e(e)
            super.onCreateView(inflater, container, savedInstanceState)
        }
    }
}
