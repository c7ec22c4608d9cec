/*
 * Shows a direct-pay screen whose purchase-way guide and action buttons are driven by
 * DirectPayViewModel. Once the view exists, adapters are attached to both lists, then three
 * coroutines in the view's lifecycle scope collect the view model's effects, its state and its
 * refresh requests while the lifecycle is at least STARTED. Each state is rendered into the
 * binding and the adapters. Effects pop the back stack, show a success dialog, a toast, or an
 * error fragment whose retry calls viewModel.retry. Confirming the success dialog either closes
 * the host activity or returns a retry flag to the parent as a fragment result.
 */
package com.melvonex.android.tv.features.directpay

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.melvonex.android.core.extensions.showFragmentToast
import com.melvonex.android.core.utils.StringResource
import com.melvonex.android.core.utils.TypefaceHelper
import com.melvonex.android.domain.features.directpay.model.DirectPayInfo
import com.melvonex.android.tv.R
import com.melvonex.android.tv.core.widgets.applyTypeface
import com.melvonex.android.tv.databinding.FragmentDirectPayBinding
import com.melvonex.android.tv.features.directpay.adapters.DirectPayActionsAdapter
import com.melvonex.android.tv.features.directpay.adapters.DirectPayPurchaseWayAdapter
import com.melvonex.android.tv.features.directpay.adapters.DirectPayPurchaseWaysItemDecoration
import com.melvonex.android.tv.features.directpay.adapters.OnActionClickedListener
import com.melvonex.android.tv.features.loadstate.setErrorFragmentResultListener
import com.melvonex.android.tv.features.loadstate.showErrorFragment
import com.melvonex.android.tv.features.vitrine.FragmentWithParamsPlaceholderActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class DirectPayFragment : Hilt_DirectPayFragment(R.layout.fragment_direct_pay) {

    companion object {
        fun newInstance(): DirectPayFragment {
            return DirectPayFragment()
        }

        /**
         * The parent listens under this key, and the bundle holds SHOULD_RETRY_KEY set to true.
         */
        const val BUY_SUBSCRIPTION_RESULT_KEY = "buy_subscription_result"
        const val SHOULD_RETRY_KEY = "should_retry"
    }

    @Inject
    lateinit var typefaceHelper: TypefaceHelper

    private val binding by viewBinding(FragmentDirectPayBinding::bind)
    private val viewModel by viewModels<DirectPayViewModel>()

    /**
     * These four fields live only between onViewCreated and onDestroyView, which resets them to
     * null.
     */
    private var purchaseWaysAdapter: DirectPayPurchaseWayAdapter? = null
    private var actionsAdapter: DirectPayActionsAdapter? = null
    private var actionClickListener: OnActionClickedListener? = null
    private var dialog: MaterialDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adapters must exist before the observers start, because bindInfo uses ?. and would
        // silently skip any list whose adapter is still null.
        setupViews()
        setupBinding()
        setupObservers()

        setErrorFragmentResultListener(
            onRetryClicked = viewModel::retry
        )
    }

    private fun setupObservers() {
        val effects = viewModel.effects
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts
            // it on return, so no effect is handled while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                effects.collectLatest { handleEffect(it) }
            }
        }
        val state = viewModel.state
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                state.collectLatest { renderState(it) }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // This is gated on the fragment's own lifecycle rather than the view's. Every emitted
            // value, whatever it holds, becomes one Refresh event.
            viewModel.refreshRequests().flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collectLatest { viewModel.onEvent(DirectPayContract.Event.Refresh) }
        }

    }

    private fun finishWithResult() {
        // In the placeholder activity the whole activity closes and no result is posted. Otherwise
        // the result is set before popping, so the parent receives it.
        if (activity is FragmentWithParamsPlaceholderActivity) {
            activity?.finish()
        } else {
            setFragmentResult(BUY_SUBSCRIPTION_RESULT_KEY, bundleOf(SHOULD_RETRY_KEY to true))
            parentFragmentManager.popBackStack()

        }
    }

    private fun setupActionsList() {
        actionsAdapter = DirectPayActionsAdapter(createActionListener())
        binding.actions.adapter = actionsAdapter
    }

    private fun setupViews() {
        setupPurchaseWays()
        setupActionsList()
    }

    private fun setupBinding() {
        binding.lifecycleOwner = viewLifecycleOwner
    }

    private fun setupPurchaseWays() {
        purchaseWaysAdapter = DirectPayPurchaseWayAdapter()
        binding.guide.adapter = purchaseWaysAdapter
        binding.guide.addItemDecoration(DirectPayPurchaseWaysItemDecoration())
    }

    private fun bindInfo(info: DirectPayInfo) {
        binding.info = info
        purchaseWaysAdapter?.submitList(info.guide.purchaseWays)
        actionsAdapter?.submitList(info.payInfo.buttons)
    }


    private fun showSubscribeSucceedDialog(message: StringResource) {
        if (dialog == null) {
            // The null check stops repeated SubscribeSucceed effects from stacking dialogs.
            // Because dialog is cleared only in onDestroyView, a second message within the same
            // view is never shown. With autoDismiss(false), pressing exit does not close the
            // dialog itself; onDestroyView dismisses it.
            dialog = MaterialDialog.Builder(requireContext())
                .applyTypeface(typefaceHelper)
                .content(message.resolve(requireContext()))
                .positiveText(R.string.exit)
                .onPositive(::onExitConfirmed)
                .cancelable(true)
                .autoDismiss(false)
                .build()
                .apply(MaterialDialog::show)
        }


    }

    private fun onExitConfirmed(dialog: MaterialDialog, which: DialogAction) {
        finishWithResult()
    }

    override fun onDestroyView() {
        dialog?.dismiss()
        dialog = null
        purchaseWaysAdapter = null
        actionClickListener = null
        // Detaching the adapters lets the RecyclerViews drop their references to the adapters and
        // the click listener they hold.
        binding.guide.adapter = null
        binding.actions.adapter = null
        actionsAdapter = null
        super.onDestroyView()
    }

    /**
     * Each state replaces the whole bound info, so both lists are resubmitted on every emission.
     */
    private fun renderState(state: DirectPayContract.State) {
        binding.enabled = state.isLoading
        bindInfo(state.info)
    }

    private fun createActionListener(): OnActionClickedListener {
        actionClickListener = OnActionClickedListener {
            viewModel.onEvent(DirectPayContract.Event.OnButtonClicked(it))
        }
        // The !! cannot fail, because the field was assigned just above on the same thread.
        return actionClickListener!!
    }

    private fun handleEffect(effect: DirectPayContract.Effect) {
        when (effect) {

            is DirectPayContract.Effect.Finish -> {
                // Unlike finishWithResult, this pops without posting a result and never finishes
                // the activity.
                parentFragmentManager.popBackStack()
            }

            is DirectPayContract.Effect.SubscribeSucceed -> {
                showSubscribeSucceedDialog(effect.messageResource)
            }

            is DirectPayContract.Effect.ShowMessage -> {
                // A message that resolves to blank text, such as "" or "  ", shows no toast.
                effect.messageResource.resolve(requireContext()).takeIf(String::isNotBlank)?.let {
                    showFragmentToast(it)
                }
            }

            is DirectPayContract.Effect.ShowLoadingFailed -> {
                // The error fragment goes into android.R.id.content, so it covers the activity's
                // whole content area rather than only this fragment's container.
                showErrorFragment(
                    msg = effect.errorResource,
                    containerId = android.R.id.content
                )
            }
        }
    }


}
