/*
 * Shows the payment screen for one subscription package passed in as an argument, and binds that
 * package to the layout together with two numbered purchase steps. While the view is at least
 * STARTED, it collects view-model effects and turns each refresh-flow emission into a Refresh
 * event for the view model. A SubscribeSucceed effect sets RESULT_OK on the host activity and
 * finishes it.
 */
package com.melvonex.android.tv.features.paysubscription

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.melvonex.android.tv.R
import com.melvonex.android.tv.databinding.FragmentPaySubscriptionBinding
import com.melvonex.android.tv.features.subscription.SubscriptionItemUiModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class PaySubscriptionFragment :
    Hilt_PaySubscriptionFragment(R.layout.fragment_pay_subscription) {

    private val binding: FragmentPaySubscriptionBinding by viewBinding(
        FragmentPaySubscriptionBinding::bind,
    )

    private val viewModel: PaySubscriptionViewModel by viewModels()

    companion object {
        const val ARG_SELECTED_PACKAGE = "selected_package"
        const val REQUEST_CODE = 1050

        // The package travels in the arguments bundle, so its type must be one bundleOf accepts;
        // setupSteps reads it back under the same key.
        fun newInstance(selectedPackage: SubscriptionItemUiModel): PaySubscriptionFragment =
            PaySubscriptionFragment().apply {
                arguments = bundleOf(ARG_SELECTED_PACKAGE to selectedPackage)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupSteps()
        setupObservers()
    }

    private fun setupSteps() {
        (arguments?.get(ARG_SELECTED_PACKAGE) as? SubscriptionItemUiModel)?.let {
            binding.subscriptionItem = it
        }
        val firstStep = Step(1, getString(R.string.purchase_step_first))
        val secondStep = Step(2, getString(R.string.purchase_step_second))
        // Step numbers 1 and 2 are fixed here, and the list order is the display order.
        binding.steps = listOf(firstStep, secondStep)
    }

    private fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { handleEffects(it) }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses below STARTED of the fragment's own lifecycle and ends with the
            // view scope; each emitted value is ignored, since only its arrival triggers Refresh.
            viewModel.refreshFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect {
                viewModel.onEvent(PaySubscriptionContract.Event.Refresh)
            }
        }
    }

    /**
     * Every other effect is ignored here.
     */
    private fun handleEffects(effect: PaySubscriptionContract.Effect) {
        if (effect is PaySubscriptionContract.Effect.SubscribeSucceed) {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }
}
