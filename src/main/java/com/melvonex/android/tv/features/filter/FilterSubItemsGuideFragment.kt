/*
 * Shows the options of one filter as a Leanback guided step and reports the pick back to the
 * caller. newInstance stores the UiFilter in the arguments. The action list arrives from
 * ChildFilterViewModel once the view exists. A click sends that filter and the action id as a
 * fragment result, then leaves the step.
 */
package com.melvonex.android.tv.features.filter

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidedAction
import androidx.lifecycle.Observer
import com.melvonex.android.tv.features.filter.child.ChildFilterViewModel
import com.melvonex.shared.features.filter.UiFilter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(GuidedStepSupportFragment::class)
class FilterSubItemsGuideFragment : Hilt_FilterSubItemsGuideFragment() {

    private val viewModel: ChildFilterViewModel by viewModels()

    /**
     * Left empty because the actions are assigned from the view model's LiveData in onViewCreated.
     */
    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) = Unit

    override fun onCreateActionsStylist(): FilterActionsStylist {
        return FilterActionsStylist(context)
    }

    /**
     * Both focus checks return false, so focus cannot move out of the action list at either side.
     */
    override fun isFocusOutStartAllowed(): Boolean {
        return false
    }

    override fun isFocusOutEndAllowed(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.childGuidedActions.observe(
            viewLifecycleOwner,
            Observer { actions = it },
        )
    }

    override fun onGuidedActionClicked(action: GuidedAction) {
        // The action id travels as the selected option index, so each action's id must equal its
        // option's position. The !! throws if the fragment was not built through newInstance.
        setFragmentResult(
            "key_child_filter_selection",
            bundleOf(
                ARG_UI_FILTER_KEY to (
                    requireArguments().getParcelable<UiFilter>(
                        ARG_UI_FILTER_KEY,
                    )!!
                    ),
                ARG_SELECTED_OPTION_INDEX_KEY to action.id,
            ),
        )
        @Suppress("DEPRECATION")
        activity?.onBackPressed()
    }

    override fun onProvideFragmentTransitions() {
    }

    companion object {
        const val ARG_UI_FILTER_KEY: String = "arg_ui_filter"
        const val ARG_SELECTED_OPTION_INDEX_KEY: String = "arg_selected_option_index"

        fun newInstance(uiFilter: UiFilter): FilterSubItemsGuideFragment {
            val fragment = FilterSubItemsGuideFragment()

            fragment.arguments = bundleOf(
                ARG_UI_FILTER_KEY to uiFilter,
            )

            return fragment
        }
    }
}
