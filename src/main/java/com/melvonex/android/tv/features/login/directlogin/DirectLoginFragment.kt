/*
 * Hosts the direct-login screen as a Compose page and turns the view model's one-off effects into
 * dialogs, toasts and navigation. onCreateView builds the page from the view model's state and
 * forwards UI events to viewModel.onEvent. onViewCreated then starts two view-scoped coroutines:
 * one collects effects, and one hands the view model a coroutine scope each time the fragment
 * reaches STARTED. Error dialogs either call a retry method on the view model or finish the host
 * activity. A LoginSuccessful effect stores the account, shows a toast, opens profile selection
 * and finishes the activity with RESULT_OK.
 */
package com.melvonex.android.tv.features.login.directlogin

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.afollestad.materialdialogs.MaterialDialog
import com.melvonex.android.core.extensions.showFragmentToastMessage
import com.melvonex.android.core.extensions.showToastMessage
import com.melvonex.android.core.utils.TypefaceHelper
import com.melvonex.android.domain.features.directLogin.model.SyncVerify
import com.melvonex.android.tv.R
import com.melvonex.android.tv.core.compose.theme.ComposeTvTheme
import com.melvonex.android.tv.core.widgets.applyTypeface
import com.melvonex.android.tv.features.login.directlogin.uicompose.DirectLoginPage
import com.melvonex.android.tv.features.profileselection.ProfileSelectionActivity
import com.melvonex.android.tv.models.entities.FilimoAccount
import com.melvonex.android.tv.models.entities.FilimoAccountManager
import com.melvonex.compose.base.StateEffectDispatch
import com.melvonex.compose.base.unwrapState
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class DirectLoginFragment : Hilt_DirectLoginFragment() {

    /**
     * Scoped to this fragment, so state and effects outlive view recreation but not the fragment
     * itself.
     */
    private val viewModel by viewModels<DirectLoginViewModel>()


    /**
     * Resolved only when showDialog calls get(), so a screen that never shows a dialog never
     * builds a TypefaceHelper.
     */
    @Inject
    lateinit var typefaceHelper: Lazy<TypefaceHelper>

    private fun observeEffects() {
        val effects = viewModel.effects
        // The coroutine lives in the view's scope, and repeatOnLifecycle stops collection below
        // STARTED and restarts it on the next start, so no dialog is built while the view is
        // stopped or gone.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                effects.collectLatest { handleEffect(it) }
            }
        }
    }

    private fun navigateToProfileSelection() {
        Timber.d("navigateToProfileSelection")
        // setResult is called before finish because a result set after finish is not delivered to
        // the caller.
        startActivity(ProfileSelectionActivity.createIntent(requireActivity()))
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    private fun onLoginSuccessful(syncVerify: SyncVerify) {
        // The order is store, then toast, then navigate, so the account is saved before this
        // activity is finished.
        storeLoginState(syncVerify)
        showSuccessfulLogin(syncVerify.username)
        navigateToProfileSelection()
    }

    /**
     * negativeText and onNegative are optional and separate: the button appears only with a text,
     * and a click runs code only with a callback. Because the dialog is cancelable, back or an
     * outside touch dismisses it without running either callback.
     */
    private fun showDialog(
        @StringRes titleId: Int,
        @StringRes positiveText: Int,
        @StringRes negativeText: Int? = null,
        onPositive: (Dialog) -> Unit,
        onNegative: ((Dialog) -> Unit)? = null,
        content: String,
    ) {
        MaterialDialog.Builder(requireActivity())
            .title(titleId)
            .content(
                content,
            )
            .positiveText(positiveText)
            .onPositive { dialog, _ ->
                onPositive(dialog)
            }
            .applyTypeface(typefaceHelper.get())
            .cancelable(true)
            .positiveColor(ContextCompat.getColor(requireContext(), R.color.color_Primary))
            .apply {
                negativeText?.let { this.negativeText(it) }
            }
            .also { builder ->
                onNegative?.let { nn ->
                    builder.onNegative { dialog, _ -> nn(dialog) }
                }
            }
            .show()
    }

    /**
     * OK dismisses the dialog and asks the view model to fetch the login methods again. The dialog
     * has no cancel path.
     */
    private fun showFetchLoginMethodsError(effect: DirectLoginContract.Effect.ShowFetchLoginMethodsErrorMessage) {
        val message = effect.message.resolve(requireContext())
        showDialog(
            titleId = R.string.error,
            positiveText = R.string.ok,
            onPositive = {
                it.dismiss()
                viewModel.retryFetchLoginMethods()
            },
            content = message,
        )
    }

    /**
     * activity?.let skips the toast silently when the fragment is no longer attached.
     */
    fun showSuccessfulLogin(username: String?) {
        Timber.d("showSuccessfulLogin, username=[%s]", username)
        activity?.let {
            showToastMessage(it, getString(R.string.successful_login_token, username))
        }
    }

    private fun showRemainingTimeToResend(time: String) {
        showFragmentToastMessage(
            this,
            getString(R.string.remaining_time_to_resend_code, time),
        )
    }

    /**
     * OK retries sending the login link by SMS. This is the same retry used when the code has
     * expired.
     */
    private fun showSendLoginLinkBySmsError(effect: DirectLoginContract.Effect.ShowSendLoginLinkBySmsErrorMessage) {
        val message = effect.message.resolve(requireContext())
        showDialog(
            titleId = R.string.error,
            positiveText = R.string.ok,
            onPositive = {
                it.dismiss()
                viewModel.retrySendLoginLinkBySms()
            },
            content = message,
        )
    }

    /**
     * The SMS limit has no retry path, so OK closes the whole activity.
     */
    private fun showSendSmsLimitError() {
        val message = resources.getString(R.string.send_sms_limit_error_message)
        showDialog(
            titleId = R.string.error,
            positiveText = R.string.ok,
            onPositive = {
                it.dismiss()
                activity?.finish()
            },
            content = message,
        )
    }

    /**
     * This is the only dialog here with two buttons. Positive requests a new login link, and
     * negative closes the activity.
     */
    private fun showVerifyCodeValidityExpired() {
        Timber.d("showSyncVerifyCodeValidityTimeFinished")
        val message = resources.getString(R.string.verify_code_validity_time_finished)
        showDialog(
            titleId = R.string.error,
            positiveText = R.string.get_new_login_link,
            negativeText = R.string.cancel,
            onPositive = {
                it.dismiss()
                viewModel.retrySendLoginLinkBySms()
            },
            onNegative = {
                it.dismiss()
                activity?.finish()
            },
            content = message,
        )
    }

    /**
     * The message is a fixed server-error string, not one carried by the effect, and OK finishes
     * the activity.
     */
    private fun showVerificationFailed() {
        val message = resources.getString(R.string.server_error_retry)
        showDialog(
            titleId = R.string.error,
            positiveText = R.string.ok,
            onPositive = {
                it.dismiss()
                activity?.finish()
            },
            content = message,
        )
    }

    /**
     * The retry sends the effect's own token and scope back, so polling resumes for the same
     * pending login rather than starting a new one.
     */
    private fun showVerifyCodeError(effect: DirectLoginContract.Effect.ShowVerifyCodeErrorMessage) {
        val message = effect.message.resolve(requireContext())
        showDialog(
            titleId = R.string.error,
            positiveText = R.string.ok,
            onPositive = {
                it.dismiss()
                viewModel.retryPeriodicCheckVerifyCode(effect.token, effect.scope)
            },
            content = message,
        )
    }

    private fun showWrongPhoneNumberError() {
        showFragmentToastMessage(this, getString(R.string.wrong_phone_number_error_message))
    }

    private fun storeLoginState(syncVerify: SyncVerify) {
        Timber.tag("sync").d("storeLoginState() syncVerify=[%s]", syncVerify)
        // The arguments are positional, so their order must match the FilimoAccount constructor.
        // userId is converted to a String here.
        val account = FilimoAccount(
            syncVerify.username,
            syncVerify.userId.toString(),
            syncVerify.token,
            syncVerify.name,
            syncVerify.email,
            syncVerify.mobile,
            syncVerify.avatar,
            "",
        )
        FilimoAccountManager.loginAccount(account)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers use viewLifecycleOwner, so they must start here after the view exists and
        // not in onCreate.
        observeEffects()
        observeSavedStateHandle()
    }

    private fun getIsFromMenu(): Boolean {
        // This returns false both when no arguments were set and when the key is absent.
        return arguments?.getBoolean(ARG_IS_FROM_MENU) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The page is rebuilt from view-model state, so nothing on screen depends on a layout or
        // on saved view state.
        return ComposeView(requireContext()).apply {
            setContent {
                ComposeTvTheme {
                    val collectedState = viewModel.state.collectAsState()
                    // The effects flow is passed to StateEffectDispatch as well as being collected
                    // in observeEffects. Only the state and the event callback are used here.
                    val (uiState, _, onEvent) = StateEffectDispatch(
                        unwrapState(collectedState),
                        viewModel.effects,
                        { event: DirectLoginContract.Event -> viewModel.onEvent(event) },
                    )
                    // isFromMenu comes from the fragment arguments on every recomposition and
                    // overrides whatever the view-model state holds. For example,
                    // newInstance(true) always renders with isFromMenu = true.
                    DirectLoginPage(
                        state = uiState.copy(isFromMenu = getIsFromMenu()),
                        event = onEvent,
                    )
                }
            }
        }
    }


    override fun onDestroy() {
        Timber.tag("retain").d("onDestroy() DirectLoginFragment")
        super.onDestroy()
    }

    /**
     * Each effect maps to exactly one UI action. Those with data (a message, token, time or
     * SyncVerify) pass it on, and the object effects need no data.
     */
    private fun handleEffect(effect: DirectLoginContract.Effect) {
        when (effect) {
            is DirectLoginContract.Effect.ShowFetchLoginMethodsErrorMessage -> showFetchLoginMethodsError(
                effect,
            )

            is DirectLoginContract.Effect.ShowVerifyCodeErrorMessage -> showVerifyCodeError(effect)
            is DirectLoginContract.Effect.ShowSendLoginLinkBySmsErrorMessage ->
                showSendLoginLinkBySmsError(effect)

            is DirectLoginContract.Effect.LoginSuccessful -> onLoginSuccessful(effect.syncVerify)
            is DirectLoginContract.Effect.ShowRemainingTimeToSendSmsAgainMessage -> {
                // This shows a fragment toast with the remaining time formatted into the string
                // resource, and the view model is not called again.
                showRemainingTimeToResend(effect.time)
            }

            DirectLoginContract.Effect.ShowVerificationValidationFailed ->
                showVerificationFailed()

            DirectLoginContract.Effect.ShowSyncVerifyCodeValidityTimeFinished ->
                showVerifyCodeValidityExpired()

            DirectLoginContract.Effect.ShowSendSmsLimitException -> showSendSmsLimitError()
            DirectLoginContract.Effect.ShowWrongPhoneNumberException -> showWrongPhoneNumberError()
            // Focus is not moved from here. This branch only logs the effect.
            DirectLoginContract.Effect.SetFocusOnPhoneNumberTextField -> {
                Timber.tag("effect").d("SetFocusOnPhoneNumberTextField")
            }
        }
    }

    override fun onDestroyView() {
        // Only logging happens here. The observers need no manual cleanup because they stop with
        // the view's lifecycle scope.
        Timber.tag("retain").d("onDestroyView() DirectLoginFragment")
        super.onDestroyView()
    }

    private fun observeSavedStateHandle() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Bound to the fragment's own lifecycle, not the view's
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The scope passed here is cancelled each time the fragment drops below STARTED,
                // and a new one is passed on the next start. Work the view model launches in it
                // therefore runs only while the screen is started.
                viewModel.attachLifecycleScope(this)
            }
        }
    }

    companion object {
        const val ARG_IS_FROM_MENU = "arg_is_from_menu"
        /**
         * With the default of false, a caller that omits the flag gets the non-menu version of the
         * page.
         */
        fun newInstance(isFromMenu: Boolean = false): DirectLoginFragment {
            return DirectLoginFragment().apply {
                arguments = bundleOf(ARG_IS_FROM_MENU to isFromMenu)
            }
        }
    }
}
