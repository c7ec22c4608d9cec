/*
 * Builds a Leanback guided-step settings screen whose rows are driven by SettingsViewModel state,
 * with extra debug rows only when debugEligibility.isEnabled. onCreateActions sets up the static
 * debug rows. After the view exists, a state collector rebuilds the about, language and endpoint
 * rows in place. Clicks are dispatched by the numeric ids in the companion object: top-level rows
 * go to onGuidedActionClicked and sub-rows to onSubGuidedActionClicked. A progress dialog is
 * cached between state updates, and onDestroyView dismisses it and clears the cache.
 */
package com.melvonex.android.tv.features.settings

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.melvonex.android.core.debug.DebugEligibility
import com.melvonex.android.core.di.IoDispatcher
import com.melvonex.android.core.utils.TypefaceHelper
import com.melvonex.android.domain.features.profileMenu.models.ProfileMenuLanguage
import com.melvonex.android.tv.R
import com.melvonex.android.tv.commons.changeTextWithFadeAnimation
import com.melvonex.android.tv.commons.restartApp
import com.melvonex.android.tv.config.TvAppSettings
import com.melvonex.android.tv.core.extensions.markAsShown
import com.melvonex.android.tv.core.utils.TvDebugHelper
import com.melvonex.android.tv.core.widgets.withFont
import com.melvonex.android.tv.features.supportedLanguages.SupportedLanguagesFragment
import com.melvonex.listrowfactory.getDeviceLocale
import com.melvonex.shared.features.debug.DebugKeyValue
import com.melvonex.shared.features.prefs.AppPreferences
import com.melvonex.shared.features.update.UpdateDebug
import com.melvonex.shared.features.update.UpdateUrl
import com.melvonex.update.api.ConfigApi
import com.garrinix.android.leanbacktrackselector.DataGuidedAction
import com.talbevio.network.core.utils.EndpointType
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint(GuidedStepSupportFragment::class)
class SettingsFragment : Hilt_SettingsFragment() {

    @Inject lateinit var typefaceHelper: TypefaceHelper

    /**
     * dagger.Lazy defers creating the API until the first get() and returns that same instance
     * afterwards, so screens that never call the config API never build it.
     */
    @Inject lateinit var configApi: Lazy<ConfigApi>

    @Inject
    @UpdateUrl
    lateinit var updateUrl: Lazy<String>

    @Inject
    @IoDispatcher
    lateinit var io: Lazy<CoroutineDispatcher>

    @Inject lateinit var appPreferences: Lazy<AppPreferences>

    @Inject lateinit var debugEligibility: DebugEligibility

    /**
     * Backing field for loadingDialog. It is null until the first loading state for the current
     * view, and it is reset to null in onDestroyView.
     */
    private var progressDialog: MaterialDialog? = null

    private val viewModel: SettingsViewModel by viewModels()

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        // The description starts empty; addAboutAction later fills it with the about text using a
        // fade animation.
        return GuidanceStylist.Guidance(
            getString(R.string.app_name),
            "",
            "",
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_settings)
        )
    }

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {

        // Adds one parent row whose sub-rows come from buildUpdateActions, seeded with the stored
        // debug-update flag so the matching radio option appears checked.
        fun addDebugUpdateActions() {
            val isDebugUpdateEnabled: Boolean = UpdateDebug.isDebugUpdateEnabled(requireContext())
            val debugOptions: GuidedAction = GuidedAction.Builder(requireActivity())
                    .title("Debug update")
                    .description("Always show update = $isDebugUpdateEnabled")
                    .subActions(buildUpdateActions(isDebugUpdateEnabled))
                    .build()
            actions.add(debugOptions)
        }

        fun addLanguageOverrideActions() {
            // Both rows share check set 1, so Leanback keeps them mutually exclusive; their
            // initial checked states are opposite readings of the same stored toggle.
            val defaultChangeAction = GuidedAction.Builder(requireActivity())
                .title("Override change language")
                .description("Random Change language on restart")
                .checkSetId(1)
                    .id(OVERRIDE_LANGUAGE_ACTION)
                    .checked(DebugKeyValue.isRandomLanguageToggle(requireContext()))
                    .build()
            actions.add(defaultChangeAction)

            val forcedChangeAction = GuidedAction.Builder(requireActivity())
                .title("Default language change")
                .description("According to what config API call returns")
                .checkSetId(1)
                    .id(DEFAULT_LANGUAGE_ACTION)
                    .checked(!DebugKeyValue.isRandomLanguageToggle(requireContext()))
                    .build()
            actions.add(forcedChangeAction)
        }

        fun addChuckerAction() {
            val chuckAction = GuidedAction.Builder(requireActivity())
                .id(CHUCKER_ACTION)
                .title("[D] Open Chucker")
                .build()
            actions.add(chuckAction)
        }

        fun addRestartAction() {
            val restartAction = GuidedAction.Builder(requireActivity())
                .title("Restart app")
                .id(RESTART_ACTION)
                .build()
            // Inserts at index 1 rather than appending, so Restart sits right after the Debug
            // update row. This relies on addDebugUpdateActions having run first, because index 1
            // is out of range on an empty list. Final order: Debug update, Restart, the two
            // language rows, Chucker, Forced Crash.
            actions.add(1, restartAction)
        }

        fun addCrashAction() {
            val crashAction = GuidedAction.Builder(requireActivity())
                .title("Forced Crash")
                .id(CRASH_ACTION)
                .build()
            actions.add(crashAction)
        }

        // Non-eligible builds add no static rows here; their visible rows come only from the state
        // collector (about and language).
        if (debugEligibility.isEnabled) {
            addDebugUpdateActions()
            addLanguageOverrideActions()
            addChuckerAction()
            addRestartAction()
            addCrashAction()
        }
    }

    override fun onGuidedActionClicked(action: GuidedAction) {
        Timber.d("onGuidedActionClicked(), action=%s", action)
        // Ids not listed here fall through without any action. Sub-rows never arrive here because
        // they go to onSubGuidedActionClicked.
        when (action.id) {
            OVERRIDE_LANGUAGE_ACTION -> {
                DebugKeyValue.setRandomLanguageToggle(requireActivity(), true)
            }
            DEFAULT_LANGUAGE_ACTION -> {
                DebugKeyValue.setRandomLanguageToggle(requireActivity(), false)
            }
            CHANGE_LANGUAGE_ACTION -> {
                val supportedLanguages =
                    (action as? DataGuidedAction<*>)?.data as List<ProfileMenuLanguage>?
                openSupportedLanguages(supportedLanguages)
            }
            CHUCKER_ACTION -> {
                TvDebugHelper.openChucker(requireActivity())
            }
            RESTART_ACTION -> {
                requireActivity().restartApp()
            }
            CRASH_ACTION -> {
                throw RuntimeException("Test Crash")
            }
        }
    }

    @Suppress("NAME_SHADOWING")
    override fun onSubGuidedActionClicked(action: GuidedAction): Boolean {
        // Leanback collapses the open sub-row list when this returns true. The two config rows
        // return false so the submenu stays open while their coroutine runs; the radio-style
        // choices return true.
        when (action.id) {
            VIEW_CONFIG_ACTION -> {
                // Launched in the view lifecycle scope so the read is cancelled if the view is
                // destroyed first. Only the first DataStore emission is taken, so this is a
                // one-shot snapshot rather than a subscription.
                viewLifecycleOwner.lifecycleScope.launch {
                    val lastReceivedConfig = appPreferences.get().dataStore
                            .data
                            .map { it.toString() }
                            .first()

                    UpdateDebug.showLastConfig(requireActivity(), lastReceivedConfig ?: "")
                }
                return false
            }
            CALL_CONFIG_API_ACTION -> {
                viewLifecycleOwner.lifecycleScope.launch {
                    // The URL is resolved once and passed both to the fetch lambda and as url, so
                    // the request and the reported URL are always the same value.
                    val updateUrl = updateUrl.get()

                    UpdateDebug.callConfigApi(
                        context = requireActivity(),
                        fetchConfig = {
                            configApi.get().getRawAppUpdate(
                                url = updateUrl,
                            ).string()
                        },
                        url = updateUrl,
                        io = io.get(),
                    )
                }
                return false
            }
            DEBUG_UPDATE_ACTION -> {
                UpdateDebug.toggleDebugUpdate(requireActivity(), true)
                return true
            }
            NORMAL_UPDATE_ACTION -> {
                UpdateDebug.toggleDebugUpdate(requireActivity(), false)
                return true
            }
            PRODUCTION_ACTION -> {
                viewModel.setProductionEndpoint()
                return true
            }
            CUSTOM_ACTION -> {
                showCustomUrlDialog()
                return true
            }
            else ->
                if (action.id.isForceStabilityFlagActionId) {
                    viewModel.setStabilityFlag(stabilityFlag = action.id.toStabilityFlag())
                    return true
                }
        }
        // Falling through to the base class keeps Leanback's default handling for ids this screen
        // does not recognise.
        return super.onSubGuidedActionClicked(action)
    }

    private fun setupObservers() {

        fun bindAbout(about: String) {
            addAboutAction(about)
        }

        fun bindLanguages(languages: List<ProfileMenuLanguage>) {
            addLanguageActions(languages)
        }

        fun bindEndpoint(type: EndpointType) {
            onEndpointChanged(type)
        }

        fun bindLoading(isLoading: Boolean) {
            toggleLoading(isLoading)
        }

        // Called for every state emission, so each binder must be idempotent. A null about leaves
        // the existing about row untouched, and an empty language list leaves any previous
        // language row in place.
        fun bindSettingsState(settingsState: TvSettingsContract.State) {
            Timber.d("bindSettingsState(), isLoading:[%s]", settingsState.isLoading)
            bindLoading(settingsState.isLoading)

            settingsState.about?.let { bindAbout(about = it) }
            bindLanguages(settingsState.supportedLanguages)
            bindEndpoint(settingsState.endpointType)
            if (debugEligibility.isEnabled) {
                bindDebugFeatureFlags(settingsState.debugFeatureFlags)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED; it is cancelled on stop and
            // restarted on the next start, which re-binds the latest state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collectLatest {
                    bindSettingsState(it)
                }
            }
        }
    }

    /**
     * Returns four sub-rows. The two view/call rows are plain, and the last two form radio group
     * 1, where exactly one is checked: the first when isEnabled is true, the second otherwise.
     */
    private fun buildUpdateActions(isEnabled: Boolean): List<GuidedAction> {
        val list = ArrayList<GuidedAction>()

        list.add(
            GuidedAction.Builder(requireActivity())
                .title("View last received Config")
                .id(VIEW_CONFIG_ACTION)
                .build()
        )
        list.add(
            GuidedAction.Builder(requireActivity())
                .title("Call Config API")
                .id(CALL_CONFIG_API_ACTION)
                .build()
        )

        val normalUpdate: GuidedAction =
            GuidedAction.Builder(requireActivity())
                    .title("Debug update")
                    .checkSetId(1)
                    .id(DEBUG_UPDATE_ACTION)
                    .checked(isEnabled)
                    .build()
        list.add(normalUpdate)
        val debugUpdate: GuidedAction =
            GuidedAction.Builder(requireActivity())
                    .title("normal update")
                    .checkSetId(1)
                    .id(NORMAL_UPDATE_ACTION)
                    .checked(!isEnabled)
                    .build()
        list.add(debugUpdate)
        return list.toList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers must be set up here rather than in onCreate because they use
        // viewLifecycleOwner, which exists only once the view has been created.
        setupObservers()
        markAsShown()
    }

    /**
     * Dismisses the dialog and drops the reference so the next view gets a fresh one from
     * loadingDialog.
     */
    override fun onDestroyView() {
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView()
    }

    // Created lazily on first use and cached until the view is destroyed
    private val loadingDialog: MaterialDialog
        get() {
            // Building a new dialog on each toggle would leave earlier ones showing, so the cached
            // instance is reused for both show and hide.
            progressDialog?.let { return it }
            return MaterialDialog.Builder(requireActivity())
                .progress(true, 100)
                .withFont(typefaceHelper)
                .content(R.string.fetching_information_please_wait)
                .cancelable(debugEligibility.isEnabled)
                .build()
                .also { progressDialog = it }
        }

    private fun toggleLoading(isLoading: Boolean) {
        Timber.d("toggleLoading(), isLoading=%s", isLoading)
        if (isLoading) {
            loadingDialog.show()
        } else {
            // hide() keeps the dialog for the next loading state; it is dismissed for good only in
            // onDestroyView.
            loadingDialog.hide()
        }
    }

    private fun addAboutAction(aboutInfo: String) {
        var aboutInfo = aboutInfo
        val actions = actions
        // Removing any previous about row first keeps exactly one about row across repeated state
        // emissions.
        actions.removeAll { it.id == ABOUT_ACTION }

        if (debugEligibility.isEnabled) {
            // For example, about "v1" becomes "debugEnabled:true\nv1". The same text goes to both
            // the guidance description and the row's data.
            aboutInfo = "debugEnabled:${TvAppSettings.debugEnabled}\n$aboutInfo"
        }

        guidanceStylist.descriptionView?.changeTextWithFadeAnimation(aboutInfo)

        actions.add(
            DataGuidedAction.Factory.Builder<String>(requireContext())
                .id(ABOUT_ACTION)
                .title(R.string.about)
                .multilineDescription(true)
                .data(aboutInfo)
                .build()
        )
        // Writing the edited list back through the actions setter pushes the change to the
        // displayed rows.
        this.actions = actions
    }

    private fun addChangeServerAction(serverType: EndpointType) {
        val actions = actions
        // Leanback returns -1 when no row has this id, which selects the append branch below.
        val currentIndex = findActionPositionById(ENDPOINT_ACTION)
        Timber.d("addChangeServerAction(), type:[%s], currentIndex=[%s]", serverType, currentIndex)

        val endpointActionBuilder = GuidedAction.Builder(requireActivity())
                .id(ENDPOINT_ACTION)
                .title("Endpoint")
                .description(
                    when (serverType) {
                        is EndpointType.Custom -> serverType.url
                        EndpointType.Production -> "Product"
                    }
                )
                .subActions(
                    buildEndpointActions(serverType)
                )

        val endpointAction = endpointActionBuilder.build()

        // When the row already exists it is replaced at the same index and refreshed with
        // notifyActionChanged, keeping its position. For example, an endpoint row at index 3 is
        // removed from 3, re-added at 3, and notified at 3.
        if (currentIndex >= 0) {
            this.actions.removeAt(currentIndex)
            this.actions.add(currentIndex, endpointAction)
            notifyActionChanged(currentIndex)
        } else {
            this.actions.add(endpointAction)
        }

        this.actions = actions
    }

    /**
     * The two rows share check set 1 and their checked flags test the two EndpointType cases, so
     * exactly one of them is checked for any endpoint.
     */
    private fun buildEndpointActions(endpointType: EndpointType): List<GuidedAction> {
        val list = mutableListOf<GuidedAction>()

        list.add(
            GuidedAction.Builder(requireActivity())
                .title("Prod")
                .id(PRODUCTION_ACTION)
                .description("https://streaming.example")
                .checked(endpointType == EndpointType.Production)
                .checkSetId(1)
                .build()
        )
        list.add(
            GuidedAction.Builder(requireActivity())
                .title("Custom")
                .id(CUSTOM_ACTION)
                .description((endpointType as? EndpointType.Custom)?.url ?: "Enter custom endpoint")
                .checked(endpointType is EndpointType.Custom)
                .checkSetId(1)
                .build()
        )

        return list.toList()
    }

    private fun openSupportedLanguages(supportedLanguages: List<ProfileMenuLanguage>?) {
        // Does nothing for a null list. A non-null list is pushed as a new guided step on the
        // parent fragment manager, on top of this screen.
        supportedLanguages ?: return
        val supportedLanguagesFragment = SupportedLanguagesFragment.newInstance(supportedLanguages)
        GuidedStepSupportFragment.add(
            parentFragmentManager,
            supportedLanguagesFragment
        )
    }

    private fun addLanguageActions(supportedLanguages: List<ProfileMenuLanguage>?) {
        // A null or empty list leaves the screen unchanged, including any language row added
        // earlier.
        if (supportedLanguages.isNullOrEmpty()) return

        val actions = actions
        actions.removeAll { it.id == CHANGE_LANGUAGE_ACTION }

        this.actions.add(
            DataGuidedAction.Factory.Builder<List<ProfileMenuLanguage>>(requireContext())
                .id(CHANGE_LANGUAGE_ACTION)
                .title(R.string.change_language)
                .description(getDeviceLocale().displayLanguage)
                .editable(false)
                .multilineDescription(true)
                .data(supportedLanguages)
                .build()
        )
        this.actions = actions
    }

    private fun onEndpointChanged(type: EndpointType) {
        // The endpoint row is shown only for debug-eligible builds; otherwise endpoint changes in
        // state are ignored.
        if (debugEligibility.isEnabled) {
            addChangeServerAction(type)
        }
    }

    private fun showCustomUrlDialog() {

        fun onCustomUrlEntered(dialog: MaterialDialog, input: CharSequence) {
            // The view model decides whether the input is accepted; on false the dialog stays open
            // because autoDismiss is off.
            if (viewModel.setCustomEndpoint(input)) {
                dialog.dismiss()
            }
        }

        fun onUseDefaultUrl(dialog: MaterialDialog, which: DialogAction) {
            // Only replaces the field text and does not submit; the user still has to press the
            // positive button.
            val v: TextView? = dialog.inputEditText
            v?.text = "https://w7.streaming.example/api/"
        }

        fun onClearUrl(dialog: MaterialDialog, which: DialogAction) {
            val v: TextView? = dialog.inputEditText
            v?.text = ""
        }

        // autoDismiss(false) means no button closes the dialog by itself. Only accepted input or a
        // back-press cancel closes it. Passing false for empty input keeps the positive button
        // from submitting an empty field.
        MaterialDialog.Builder(requireContext())
            .title("Enter endpoint url")
            .input(
                "https://yourcustomdomain.XXX",
                "https://",
                false
            ) { dialog, input ->
                onCustomUrlEntered(
                    dialog = dialog,
                    input = input
                )
            }
            .positiveText("Set Custom URL")
            .negativeText("W7")
            .onNegative { materialDialog: MaterialDialog, action: DialogAction ->
                onUseDefaultUrl(
                    dialog = materialDialog,
                    which = action
                )
            }
            .neutralText("Clear")
            .neutralColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.circle_progressbar_red
                )
            )
            .onNeutral { materialDialog: MaterialDialog, action: DialogAction ->
                onClearUrl(
                    dialog = materialDialog,
                    which = action
                )
            }
            .autoDismiss(false)
            .cancelable(true)
            .show()
    }

    companion object {
        /**
         * Each id is matched by value in both click handlers, so every id must be unique here and
         * must also stay outside the stability-flag id range checked in onSubGuidedActionClicked.
         */
        const val ABOUT_ACTION = 1L
        const val VIEW_CONFIG_ACTION = 13L
        const val CALL_CONFIG_API_ACTION = 12L
        const val DEBUG_UPDATE_ACTION = 8L
        const val NORMAL_UPDATE_ACTION = 9L
        const val OVERRIDE_LANGUAGE_ACTION = 11L
        const val DEFAULT_LANGUAGE_ACTION = 10L

        const val CHANGE_LANGUAGE_ACTION = 2L
        const val CHUCKER_ACTION = 3L
        const val RESTART_ACTION = 6L
        const val CRASH_ACTION = 66L
        const val ENDPOINT_ACTION = 7L
        const val PRODUCTION_ACTION = 5L
        const val CUSTOM_ACTION = 14L

        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }
    }
}
