/*
 * Runs the TV splash screen: it binds a progress bar and a config-error panel, collects the view
 * model's state and one-off effects while the view is started, and decides from each state whether
 * to show an update dialog, keep waiting or move on to the menu. Update dialogs are drawn by the
 * injected UpdateUiManager. The user's choices come back through the UpdateHandler overrides and
 * are forwarded to the view model as update events. Each route to the menu passes through one
 * guarded method, so only the first trigger starts the menu activity. View references are cleared
 * in onDestroyView because the fragment can outlive its view.
 */
package com.melvonex.android.tv.features.splash

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.afollestad.materialdialogs.MaterialDialog
import com.melvonex.android.core.debug.DebugEligibility
import com.melvonex.android.core.extensions.showFragmentToastResource
import com.melvonex.android.tv.R
import com.melvonex.android.tv.commons.restartApp
import com.melvonex.android.tv.features.home.TvMenuActivity
import com.melvonex.android.tv.splash.SplashContract
import com.melvonex.android.tv.splash.TvSplashViewModel
import com.melvonex.update.common.UpdateContract
import com.melvonex.update.common.UpdateHandler
import com.melvonex.update.common.UpdateUiManager
import com.melvonex.update.common.createUpdateIntent
import com.melvonex.update.models.UpdateViewState
import com.talbevio.network.core.utils.BaseUrlProvider
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class TvSplashFragment : Hilt_TvSplashFragment(R.layout.fragment_splash), UpdateHandler {
    /**
     * Dagger Lazy delays creating the manager until the first get() call, and each later get()
     * below returns that same instance.
     */
    @Inject
    lateinit var updateUi: Lazy<UpdateUiManager>

    @Inject
    lateinit var debugEligibility: Lazy<DebugEligibility>

    @Inject
    lateinit var baseUrlProvider: Lazy<BaseUrlProvider>

    private var progressBar: ProgressBar? = null
    private var configErrorGroup: Group? = null
    private var configLoadFailureText: TextView? = null
    private var retryButton: Button? = null
    private var retryClickListener: View.OnClickListener? = null
    private val viewModel: TvSplashViewModel by viewModels()
    /**
     * Set to true on the first navigation and never reset here, so the menu is started at most
     * once per fragment instance.
     */
    private var navigatedToMenu: AtomicBoolean = AtomicBoolean(false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        val state = viewModel.state
        // State and effects are collected in separate coroutines so neither blocks the other.
        // repeatOnLifecycle stops collecting when the view drops below STARTED and starts again
        // when it returns, and collectLatest cancels an unfinished handler when a newer value
        // arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                state.collectLatest { bindUiState(it) }
            }
        }
        val effects = viewModel.effects
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                effects.collectLatest { handleEffect(it) }
            }
        }
    }

    private fun bindViews(view: View) {
        progressBar = view.findViewById<ProgressBar>(R.id.splash_progressbar)
        configErrorGroup = view.findViewById(R.id.config_error_group)
        configLoadFailureText = view.findViewById(R.id.config_load_failure_tv)

        // If the layout has no retry button, the safe call skips all listener setup and
        // retryButton stays null.
        retryButton = view.findViewById<Button>(R.id.config_load_failure_retry_btn)?.apply {
            retryClickListener = View.OnClickListener {
                viewModel.onEvent(SplashContract.Event.Retry)
            }
            setOnClickListener(retryClickListener)
            // The long-press dialog is only added for debug-eligible builds. Returning true
            // consumes the long press, so the retry click does not also fire.
            if (debugEligibility.get().isEligible()) {
                setOnLongClickListener {
                    showConfigErrorDialog()
                    true
                }
            }
        }
    }

    /**
     * On the positive button, the base URL override is refreshed and the app restarts. On the
     * negative button, the config error is ignored and the user goes to the menu through the
     * guarded navigation.
     */
    private fun showConfigErrorDialog() {
        MaterialDialog.Builder(requireContext())
            .title("Config api call failed")
            .content("Endpoint=${baseUrlProvider.get().baseUrl}")
            .positiveText("Clear endpoint override")
            .onPositive { _, _ ->
                baseUrlProvider.get().refresh()
                activity?.restartApp()
            }
            .negativeText("Continue into app")
            .onNegative { _, _ -> navigateToMenuActivity() }
            .show()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from an external store or installer screen.
        updateUi.get().resumeUpdate()
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    private fun bindUiState(state: SplashContract.State) {
        Timber.d("bindUiState(), state=[%s]", state)

        Timber.d("bindUiState(), hasUpdate=[%s]", state.hasAnyUpdate())
        Timber.d("bindUiState(), updateDenied=[%s]", state.updateDenied)
        Timber.d("bindUiState(), configChangeUnderway=[%s]", state.isConfigChangeUnderway)

        progressBar?.isVisible = state.isLoading

        // configLoadFailed holds a resolvable message, and a non-null value alone marks a failed
        // config load.
        val configLoadFailed = state.configLoadFailed != null
        configErrorGroup?.isVisible = configLoadFailed

        if (configLoadFailed) {
            configLoadFailureText?.text = state.configLoadFailed?.resolve(requireContext())
            // Moves D-pad focus to retry so the user can act on the error without navigating to it
            // first.
            retryButton?.requestFocus()
        }
        val isLoading = state.isLoading
        // Branch order matters. A config change wins and ends binding. An update is shown only
        // when it is not denied, loading has finished and there is no config error. A denied
        // update goes to the menu even while loading. Otherwise the menu opens only after a clean
        // load. For example, with an update present, updateDenied false and isLoading true, no
        // branch matches and nothing happens until a later state.
        when {
            state.isConfigChangeUnderway -> {
                // Nothing to act on while a config change is underway.
                return
            }

            state.hasAnyUpdate() && !state.updateDenied && !isLoading && !configLoadFailed -> showPendingUpdate(state)
            state.updateDenied -> navigateToMenuActivity()
            state.startMainActivity && !isLoading && !configLoadFailed -> navigateToMenuActivity()
        }
    }

    private fun showPendingUpdate(state: SplashContract.State) {
        // A file update takes precedence over a store update. If both are null, nothing is shown.
        val update = state.showFileUpdate ?: state.showStoreUpdate ?: return
        showUpdateState(update)
    }

    private fun handleEffect(effect: SplashContract.Effect) {
        when (effect) {
            is SplashContract.Effect.UpdateEffects -> handleUpdateEffect(effect.updateEffect)
            is SplashContract.Effect.UpdateDownloadFailed -> updateUi.get()
                .showDownloadError(effect.failure.resolve(requireContext()))
        }
    }

    /**
     * Only download start, progress and finish are shown here, and any other update effect is
     * ignored.
     */
    private fun handleUpdateEffect(effect: UpdateContract.Effect) {
        when (effect) {
            UpdateContract.Effect.ShowUpdateDownloadStarted -> updateUi.get().showDownloadDialog()
            is UpdateContract.Effect.UpdateDownloadProgress -> {
                updateUi.get()
                    .showDownloadProgress(effect.soFarBytes, effect.totalBytes, effect.progress)
            }

            is UpdateContract.Effect.ShowUpdateDownloadFinished -> {
                updateUi.get()
                    .showInstallPrompt(effect.filePath, effect.changelog)
            }

            else -> Unit
        }
    }

    private fun showUpdateState(updateViewState: UpdateViewState) {
        // The forced flag is set on the manager before either dialog is built.
        updateUi.get().setForced(updateViewState.shouldForceUpdate())
        when (updateViewState) {
            is UpdateViewState.StoreUpdateDialog -> updateUi.get()
                .showStoreUpdate(
                    updateViewState.messageText,
                    updateViewState.shouldForceUpdate(),
                    updateViewState.linkUrl,
                    updateViewState.versionLabel
                )

            is UpdateViewState.FileUpdateDialog -> updateUi.get()
                .showFileUpdate(
                    updateViewState.messageText,
                    updateViewState.shouldForceUpdate(),
                    updateViewState.linkUrl,
                    updateViewState.isAutoInstall,
                    updateViewState.versionLabel
                )

            UpdateViewState.NoUpdate -> Unit
        }
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView()")
        // The update UI is told first, while the views still exist, and then the fragment's own
        // references are dropped.
        updateUi.get().onDestroyView()
        progressBar = null
        configErrorGroup = null
        configLoadFailureText = null
        retryButton = null
        retryClickListener = null
        super.onDestroyView()
    }

    override fun onUpdateAccepted(url: String) {
        viewModel.sendUpdateEvent(UpdateContract.Event.UserAcceptedUpdate(url))
    }

    override fun onStoreUpdateAccepted(url: String) {
        val intent = createUpdateIntent(url)
        // If no installed app can handle the store intent, a toast is shown and the user stays on
        // the splash screen.
        if (intent.resolveActivity(requireActivity().packageManager) == null) {
            showFragmentToastResource(R.string.no_app_found_to_handle_store_update)
            return
        }
        startActivityForResult(intent, STORE_UPDATE_REQUEST)
    }

    override fun onUpdateRetried() {
        viewModel.sendUpdateEvent(UpdateContract.Event.OnUpdateRetryClicked)
    }

    override fun onUpdateDenied() {
        viewModel.sendUpdateEvent(UpdateContract.Event.UserDeniedUpdate)
    }

    override fun onUpdateCancelled() {
        viewModel.sendUpdateEvent(UpdateContract.Event.OnUpdateCancelClicked)
    }

    fun onResumeEvent() {
        viewModel.onLocaleChanged()
    }

    fun onPauseEvent() {
        viewModel.markConfigFetched()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not checked, so a cancelled store visit still continues to the menu.
        if (requestCode == STORE_UPDATE_REQUEST) {
            navigateToMenuActivity()
        }
    }

    private fun navigateToMenuActivity() {
        Timber.d("navigateToMenuActivity()")
        // Guards against repeated triggers, such as a denied update, a store result and a dialog
        // button all arriving.
        if (navigatedToMenu.get()) {
            Timber.d("navigateToMenuActivity() called already skipping")
            return
        }
        // The flag is set before startActivity, so a call made while the menu is starting is
        // skipped. Finishing the activity removes the splash screen from the back stack.
        viewModel.resetState()
        navigatedToMenu.set(true)
        startActivity(TvMenuActivity.createIntent(requireActivity()))
        activity?.finish()
    }

    companion object {
        private const val STORE_UPDATE_REQUEST = 1112
    }
}
