/*
 * Shows purchasable subscriptions in a Leanback vertical grid, rendered from
 * BuySubscriptionViewModel's uiState: each state toggles the progress bar, opens the error
 * fragment for a message, fades the empty-list card and diffs the items into the grid adapter.
 * Clicking a card launches the placeholder activity in PURCHASE mode with the clicked item. An OK
 * result from that activity, or pressing back, ends the screen. Ending finishes the host activity
 * when it is the placeholder activity; otherwise it posts SHOULD_RETRY_KEY to the parent under
 * FRAGMENT_RESULT_KEY and pops the back stack. onCreate installs the grid presenter and back
 * handling before onViewCreated builds the extra views, observers and adapter.
 */
package com.melvonex.android.tv.features.subscription

import com.melvonex.android.tv.features.locale.isLanguageEnforced
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.leanback.app.VerticalGridSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import com.melvonex.android.core.utils.EventObserver
import com.melvonex.android.core.utils.StringResource
import com.melvonex.android.tv.R
import com.melvonex.android.tv.commons.toggleVisibilityWithFade
import com.melvonex.android.tv.core.extensions.getVerticalGridMutableAdapter
import com.melvonex.android.tv.core.extensions.verticalGridMutableAdapter
import com.melvonex.android.tv.features.loadstate.setErrorFragmentResultListener
import com.melvonex.android.tv.features.loadstate.showErrorFragment
import com.melvonex.android.tv.features.locale.LanguageProvider
import com.melvonex.android.tv.features.vitrine.FragmentWithParamsPlaceholderActivity
import com.melvonex.androidcore.commons.hide
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import io.github.inflationx.calligraphy3.TypefaceUtils
import javax.inject.Inject

/**
 * [BuySubscriptionFragment] is a grid fragment, to show a list of subscriptions [SubscriptionItemUiModel].
 */
@AndroidEntryPoint(VerticalGridSupportFragment::class)
class BuySubscriptionFragment : Hilt_BuySubscriptionFragment() {
    /**
     * Kept so onDestroyView can remove the callback and onViewCreated can tell whether it must
     * register a new one.
     */
    private var backPressedCallback: OnBackPressedCallback? = null
    private val viewModel: BuySubscriptionViewModel by viewModels()
    private var subscriptionClickedListener: OnSubscriptionClickedListener? = null

    @Inject
    lateinit var buySubscriptionPresenter: Lazy<BuySubscriptionPresenter>

    @Inject
    lateinit var buySubscriptionCardPresenter: Lazy<BuySubscriptionCardPresenter>

    @Inject
    lateinit var languageProvider: Lazy<LanguageProvider>

    private var progressBar: ProgressBar? = null
    private var emptyListCardView: EmptySubscriptionListCardView? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // onCreate registers once, but onDestroyView removes and nulls the callback, so a view
        // recreated from the back stack registers a fresh one here.
        if (backPressedCallback == null) registerBackPressedCallback()
        setupTitleAndBackground(view)
        addEmptyListCardView()
        setupObservers()
        setupRowAdapter()
        addTaxCardView()
        bindSubscriptionClickedListener()
    }

    private fun setupTitleAndBackground(view: View) {
        setTitle(getString(R.string.all_get_subscription))
        view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.item_pay_subscription_view_background))
        // The grid layout may not contain this id, so progressBar can stay null; every later use
        // goes through ?.
        progressBar = view.findViewById(R.id.vertical_grid_fragment_loading_pb)
    }

    @VisibleForTesting
    fun addEmptyListCardView() {
        // Starts hidden and is centred over the grid; it is only attached when the fragment's root
        // view is a FrameLayout.
        emptyListCardView =
            EmptySubscriptionListCardView(requireContext()).also {
                it.hide()
                val lp =
                    FrameLayout.LayoutParams(
                        WRAP_CONTENT,
                        WRAP_CONTENT,
                    ).apply {
                        gravity = Gravity.CENTER
                    }
                (view as? FrameLayout)?.addView(it, lp)
            }
    }

    @VisibleForTesting
    fun addTaxCardView() {
        (view as? FrameLayout)?.let { parent ->
            val taxView = TaxCardView(requireContext())
            val lp =
                FrameLayout.LayoutParams(
                    WRAP_CONTENT,
                    WRAP_CONTENT,
                ).apply {
                    // Pinned to the bottom centre, so it sits on top of the grid's lower edge.
                    gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                }
            parent.addView(taxView, lp)
        }
    }

    @VisibleForTesting
    fun bindSubscriptionClickedListener() {
        // The clicked item is passed as the selected_package extra, and request code 1050 ties the
        // launch to the check in onActivityResult.
        subscriptionClickedListener =
            OnSubscriptionClickedListener {
                startActivityForResult(
                    FragmentWithParamsPlaceholderActivity
                        .newIntent(
                            requireActivity(),
                            FragmentWithParamsPlaceholderActivity.Companion.Type.PURCHASE,
                        ).putExtra("selected_package", it),
                    1050,
                )
            }
        // The same listener object is kept in a field so onDestroy can drop the reference.
        onItemViewClickedListener = subscriptionClickedListener
    }

    @VisibleForTesting
    fun bindSubscriptionsList(subscriptionsList: List<SubscriptionItemUiModel>?) {
        subscriptionsList?.let {
            // When the grid's adapter is not a mutable adapter, the getter yields null and the
            // list is silently dropped.
            val adapter = verticalGridMutableAdapter ?: return
            // The diff callback updates only changed rows instead of rebinding the whole grid.
            adapter.setItems(it, BuySubscriptionModelDiffCallback)
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a cancelled purchase, leaves the screen open.
        if (requestCode == 1050 && resultCode == Activity.RESULT_OK) {
            onSubscriptionResult(true)
        }
    }

    @VisibleForTesting
    fun bindViewState(viewState: SubscriptionsUiState) {
        with(viewState) {
            // The bar shows only while the state is loading and is gone otherwise, not just
            // invisible.
            progressBar?.run { visibility = if (isLoading) View.VISIBLE else View.GONE }
            showMessage(errorResource)
            // The card is shown only for a non-null empty list; a null list (no data yet) keeps it
            // toggled off.
            emptyListCardView?.toggleVisibilityWithFade(subscriptions?.isEmpty() == true)
            bindSubscriptionsList(subscriptions)
        }
    }

    @VisibleForTesting
    fun showMessage(message: StringResource?) {
        // A null error means nothing to report; a non-null one opens the error fragment, whether
        // it comes from the state or from errorEvents.
        message ?: return
        showErrorFragment(msg = message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the grid is built from gridPresenter in onCreateView, before
        // onViewCreated runs.
        gridPresenter = buySubscriptionPresenter.get()
        // Pressing back finishes with a result instead of the default behavior
        registerBackPressedCallback()
        setFragmentResultListeners()
    }

    private fun setFragmentResultListeners() {
        // When the error fragment reports a retry, the view model reloads, and the new state
        // arrives through uiState.
        setErrorFragmentResultListener(viewModel::retry)
    }

    private fun registerBackPressedCallback() {
        // Enabled from the start, so it overrides the default back behaviour for as long as it
        // stays registered.
        val callback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finishWithResult()
                }
            }
        (activity as? ComponentActivity)
            ?.onBackPressedDispatcher
            ?.addCallback(this, callback)
        backPressedCallback = callback
    }

    private fun setupRowAdapter() {
        // gridPresenter lays out the grid, while this adapter's presenter draws each subscription
        // card.
        adapter = ArrayObjectAdapter(buySubscriptionCardPresenter.get())
    }

    private fun setupObservers() {
        with(viewModel) {
            // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
            // and re-attach when it is recreated.
            uiState.observe(viewLifecycleOwner) {
                bindViewState(it)
            }
            errorEvents.observe(
                viewLifecycleOwner,
                EventObserver {
                    showMessage(it)
                },
            )
        }
    }

    override fun onInflateTitleView(
        inflater: LayoutInflater,
        parent: ViewGroup,
        savedInstanceState: Bundle?,
    ): View =
        BuySubscriptionTitleView(parent.context).also {
            // The view becomes titleView, which applyTitleStyle relies on. It stays null until
            // this runs. installTitleView adds the returned view to the parent and looks the title
            // view up by browse_title_group, so the view carries that id rather than adding itself.
            it.id = androidx.leanback.R.id.browse_title_group
            titleView = it
        }

    @VisibleForTesting
    fun onSubscriptionResult(isSubscribed: Boolean) {
        // A false value is ignored and the screen stays open.
        if (isSubscribed) {
            finishWithResult()
        }
    }

    private fun finishWithResult() {
        // When the screen is hosted alone in the placeholder activity, there is no parent fragment
        // to notify, so the whole activity closes.
        if (activity is FragmentWithParamsPlaceholderActivity) {
            activity?.finish()
        } else {
            // Send a result to the parent fragment and navigate back
            setFragmentResult(
                FRAGMENT_RESULT_KEY,
                bundleOf(
                    SHOULD_RETRY_KEY to true,
                ),
            )
            // Popping the back stack returns to the parent, whose listener receives should_retry =
            // true.
            parentFragmentManager.popBackStack()
        }
    }

    override fun onDestroyView() {
        // Removing the callback here stops a destroyed view from still intercepting back presses.
        backPressedCallback?.remove()
        backPressedCallback = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // These references live until onDestroy, so between onDestroyView and onDestroy they still
        // point at detached views.
        subscriptionClickedListener = null
        progressBar = null
        emptyListCardView = null
        super.onDestroy()
    }

    @VisibleForTesting
    fun refreshTitle() {
        // Styling needs titleView, so this does nothing before onInflateTitleView has run;
        // setTitle then writes the text through the title view's adapter.
        applyTitleStyle()
        setTitle(getString(R.string.all_get_subscription))
    }

    private fun applyTitleStyle() {
        titleView?.let {
            it.layoutDirection = // Right-to-Left || Left-to-right
                if (languageProvider.get().isLanguageEnforced()) {
                    View.LAYOUT_DIRECTION_RTL
                } else {
                    View.LAYOUT_DIRECTION_LTR
                }
            // The !! throws if the title view lacks this text view; BuySubscriptionTitleView's
            // inflated layout supplies it.
            with(it.findViewById<TextView>(R.id.text_view_buy_subscription_title_view_text)!!) {
                setTextColor(ContextCompat.getColor(requireContext(), R.color.all_default_title_color))
                val typeface =
                    TypefaceUtils.load(context.assets, context.getString(R.string.typeface_path_bold))
                setTypeface(typeface)
                // getDimension already returns pixels, so COMPLEX_UNIT_PX applies the value
                // without scaling it a second time.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_all_14sp))
            }
        }
    }

    companion object {
        /**
         * The parent fragment listens on this key and reads SHOULD_RETRY_KEY from the bundle.
         */
        const val FRAGMENT_RESULT_KEY = "buy_subscription_result"
        const val SHOULD_RETRY_KEY = "should_retry"
    }
}
