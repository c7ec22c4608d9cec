package com.melvonex.android.tv.features.profileselection

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.leanback.app.VerticalGridSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.VerticalGridPresenter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.melvonex.android.core.extensions.showFragmentToast
import com.melvonex.android.tv.R
import com.melvonex.android.tv.features.home.TvMenuActivity
import com.melvonex.android.tv.features.loadstate.setErrorFragmentResultListener
import com.melvonex.android.tv.features.loadstate.showErrorFragment
import com.melvonex.android.tv.features.profileselection.ProfileSelectionContract.Effect
import com.melvonex.android.tv.features.profileselection.ProfileSelectionContract.Event
import com.melvonex.android.tv.features.subscription.ProfileCardPresenter
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The profiles of the account as a grid of cards; clicking one signs in to it and closes the
 * screen. Shown after login, from the profile switch of the home menu, and by the authentication
 * screen when an account has no profile chosen yet.
 */
@AndroidEntryPoint(VerticalGridSupportFragment::class)
class ProfileSelectionFragment : Hilt_ProfileSelectionFragment() {

    @Inject
    lateinit var profileCardPresenter: Lazy<ProfileCardPresenter>

    private val viewModel: ProfileSelectionViewModel by viewModels()

    private var profilesAdapter: ArrayObjectAdapter? = null
    private var progressBar: ProgressBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gridPresenter = VerticalGridPresenter(FocusHighlight.ZOOM_FACTOR_MEDIUM, false).apply {
            numberOfColumns = COLUMNS
            shadowEnabled = false
        }
        profilesAdapter = ArrayObjectAdapter(profileCardPresenter.get())
        adapter = profilesAdapter
        onItemViewClickedListener = OnProfileClickedListener { profile ->
            viewModel.onEvent(Event.OnProfileClicked(profile))
        }
        setErrorFragmentResultListener(viewModel::retry)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title = getString(R.string.profile_selection_title)
        view.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.all_default_background_color),
        )
        progressBar = view.findViewById(R.id.vertical_grid_fragment_loading_pb)
        observeViewModel()
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.collect(::render) }
                viewModel.effects.collect(::handleEffect)
            }
        }
    }

    private fun render(state: ProfileSelectionContract.State) {
        progressBar?.visibility =
            if (state.isLoading || state.selectingProfile != null) View.VISIBLE else View.GONE
        // A null list means nothing is loaded yet, so the cards shown stay.
        state.profiles?.let { profiles -> profilesAdapter?.setItems(profiles, null) }
    }

    private fun handleEffect(effect: Effect) {
        when (effect) {
            is Effect.ProfileSelected -> onProfileSelected()
            is Effect.ShowLoadingFailed -> {
                // Registered again before each error, as the listener clears itself after use.
                setErrorFragmentResultListener(viewModel::retry)
                showErrorFragment(msg = effect.message, containerId = android.R.id.content)
            }
            is Effect.ShowSelectionFailed ->
                effect.message.resolve(requireContext()).takeIf(String::isNotBlank)?.let {
                    showFragmentToast(it)
                }
        }
    }

    /**
     * Closes the screen with success. When nothing is below it (it was the first screen of the
     * task), home is opened instead of leaving the app.
     */
    private fun onProfileSelected() {
        val activity = activity ?: return
        if (activity.isTaskRoot) {
            startActivity(TvMenuActivity.createIntent(activity))
        }
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    override fun onDestroyView() {
        progressBar = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        profilesAdapter = null
        super.onDestroy()
    }

    companion object {
        const val COLUMNS = 5

        fun newInstance(): ProfileSelectionFragment = ProfileSelectionFragment()
    }
}
