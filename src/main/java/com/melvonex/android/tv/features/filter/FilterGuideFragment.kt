/*
 * Shows the top-level filter list as a guided step and returns the user's selection to whoever
 * opened it. The action list comes only from the view model's actionsItems, since onCreateActions
 * adds nothing. Clicks go to the view model, which answers with either a filter whose options
 * should open in a child screen or a final selection. The child screen reports its choice back
 * through a fragment result that is passed to the view model. The final selection is posted as a
 * fragment result under KEY_FILTER_RESULT, then the screen closes.
 */
package com.melvonex.android.tv.features.filter

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidedAction
import com.melvonex.android.core.utils.EventObserver
import com.melvonex.android.tv.features.filter.actions.ApplyFilterGuidedAction
import com.melvonex.android.tv.features.filter.actions.CheckBoxGuidedAction
import com.melvonex.android.tv.features.filter.actions.HeaderGuidedAction
import com.melvonex.shared.features.filter.UiFilter
import com.melvonex.shared.features.filter.UiFilters
import com.garrinix.android.leanbacktrackselector.subtitle.ResetFilterGuidedAction
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(GuidedStepSupportFragment::class)
class FilterGuideFragment : Hilt_FilterGuideFragment() {

    /**
     * Scoped to this fragment, so its state lasts across configuration changes while the fragment
     * remains.
     */
    private val viewModel: FilterViewModel by viewModels()

    private fun observeViewModel() {
        with(viewModel) {
            // Each emitted list replaces every row currently shown.
            actionsItems.observe(viewLifecycleOwner) {
                actions = it
            }

            filterEvent.observe(viewLifecycleOwner, EventObserver(::showSubItems))

            selectedFiltersEvent.observe(viewLifecycleOwner, EventObserver(::setResultAndFinish))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so results from the child screen are caught even before the view
        // exists. Bundle.getLong returns 0 when the index key is absent, and getParcelable may
        // return null.
        setFragmentResultListener(KEY_CHILD_FILTER_SELECTION) { _, result ->
            val uiFilter = result.getParcelable<UiFilter>("arg_ui_filter")
            val optionPosition =
                result.getLong("arg_selected_option_index")
            viewModel.selectOption(uiFilter, optionPosition)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing starts here because viewLifecycleOwner is only available once the view exists.
        observeViewModel()
    }

    private fun showSubItems(uiFilter: UiFilter) {
        // Pushes the child step onto the parent fragment manager, so going back returns to this
        // list.
        GuidedStepSupportFragment.add(
            parentFragmentManager,
            FilterSubItemsGuideFragment.newInstance(uiFilter),
        )
    }

    override fun onCreateActionsStylist(): FilterActionsStylist {
        return FilterActionsStylist(context)
    }

    /**
     * Both focus-out overrides keep focus from leaving the action list sideways.
     */
    override fun isFocusOutStartAllowed(): Boolean {
        return false
    }

    override fun isFocusOutEndAllowed(): Boolean {
        return false
    }

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        // no op
    }

    /**
     * Action ids are indexes into the parent filter list, so the view model can find the clicked
     * filter from them.
     */
    override fun onGuidedActionClicked(action: GuidedAction) {
        when (action) {
            is CheckBoxGuidedAction -> {
                viewModel.toggleOption(action.id, action.isChecked)
            }

            is HeaderGuidedAction -> {
                viewModel.selectFilter(action.id)
            }

            is ApplyFilterGuidedAction -> {
                viewModel.publishSelection()
            }

            is ResetFilterGuidedAction -> {
                // Reset skips the view model and returns an empty selection directly.
                setResultAndFinish(SelectedFilters.empty())
            }

            else -> {
                super.onGuidedActionClicked(action)
            }
        }
    }

    @Suppress("DeprecatedCallableAddReplaceWith")
    override fun onProvideFragmentTransitions() {
        // remove default transition
    }

    /**
     * The result is posted before going back so the listener receives it once this screen is gone.
     * If the fragment has no activity, the result is still posted but the screen does not close.
     */
    private fun setResultAndFinish(selectedFilters: SelectedFilters) {
        setFragmentResult(
            KEY_FILTER_RESULT,
            bundleOf(KEY_SELECTED_FILTERS to selectedFilters),
        )
        @Suppress("DEPRECATION")
        activity?.onBackPressed()
    }

    companion object {
        const val KEY_CHILD_FILTER_SELECTION = "key_child_filter_selection"
        const val KEY_FILTER_RESULT = "key_filter_result"
        const val ARG_FILTERS = "arg_filters"
        const val KEY_SELECTED_FILTERS = "key_selected_filters"

        fun newInstance(filters: UiFilters) = FilterGuideFragment().apply {
            arguments = bundleOf(ARG_FILTERS to filters)
        }
    }
}
