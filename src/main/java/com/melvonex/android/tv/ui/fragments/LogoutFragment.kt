/*
 * A guided-step screen that asks the user to confirm logging out. Choosing Yes passes the optional
 * "url" argument to LoginViewModel.performLogout, and choosing No goes back. The view model's
 * effects flow is collected while the view is at least STARTED, and it drives the screen from
 * there. The show and hide effects control a progress dialog, which is built on first use. The
 * success effect clears the session through AuthInteractor, sets RESULT_OK and finishes the host
 * activity. The dialog belongs to the current view: onDestroyView dismisses it and drops the
 * reference, so a later view builds a new one.
 */
package com.melvonex.android.tv.ui.fragments

import android.app.Activity
import androidx.fragment.app.viewModels
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.afollestad.materialdialogs.MaterialDialog
import com.melvonex.android.core.debug.DebugEligibility
import com.melvonex.android.core.utils.TypefaceHelper
import com.melvonex.android.tv.R
import com.melvonex.android.tv.core.extensions.applyHeaderBackground
import com.melvonex.android.tv.core.widgets.applyTypeface
import com.melvonex.shared.features.login.LoginContract
import com.melvonex.shared.features.login.LoginViewModel
import com.talbevio.network.features.auth.AuthInteractor
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import javax.inject.Inject
import android.os.Bundle
import android.view.View

@AndroidEntryPoint(GuidedStepSupportFragment::class)
class LogoutFragment : Hilt_LogoutFragment() {
    /**
     * Used only once the logout succeeds, to clear the locally held session.
     */
    @Inject
    lateinit var authInteractor: AuthInteractor
    private val loginViewModel: LoginViewModel by viewModels()
    /**
     * Stays null until the first show or hide effect, and becomes null again after onDestroyView.
     */
    private var loggingOutDialog: MaterialDialog? = null

    @Inject
    lateinit var typefaceHelper: TypefaceHelper

    @Inject
    lateinit var debugEligibility: DebugEligibility
    /**
     * newInstance sets no arguments, so this is null unless the caller attaches a bundle with a
     * "url" string.
     */
    private val url: String?
        get() = arguments?.getString("url")

    // Created on first use and cached until the view is destroyed
    private val loggingOutDialogInternal: MaterialDialog
        get() {
            var dialog = loggingOutDialog
            if (dialog == null) {
                // Shows an indeterminate spinner. Whether the user can cancel it is read from
                // debugEligibility once, when the dialog is built, and is not checked again.
                dialog = MaterialDialog.Builder(requireActivity())
                    .progress(true, 100)
                    .applyTypeface(typefaceHelper)
                    .content(R.string.please_wait)
                    .cancelable(debugEligibility.isEligible())
                    .build()
                loggingOutDialog = dialog
            }
            return dialog
        }

    private fun finishAfterLogout() {
        // The session is cleared first. If the fragment is no longer attached, activity is null,
        // so only the session is cleared and nothing is finished.
        authInteractor.clearSession()
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyHeaderBackground()
        val flow = loginViewModel.effects
        // repeatOnLifecycle stops collecting when the view falls below STARTED and starts again
        // when it returns. Effects emitted while stopped are therefore not handled here.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collectLatest { effect ->
                    when (effect) {
                        // A hide effect that arrives before any show still builds the dialog
                        // first. Hiding keeps the cached instance so a later show can reuse it.
                        LoginContract.Effect.HideLoggingOutDialog -> loggingOutDialogInternal.hide()
                        LoginContract.Effect.OnLogoutSucceeded -> finishAfterLogout()
                        LoginContract.Effect.ShowLoggingOutDialog -> loggingOutDialogInternal.show()
                    }
                }
            }
        }
    }


    override fun onCreateActions(
        actions: MutableList<GuidedAction>,
        savedInstanceState: Bundle?,
    ) {
        // These ids are the only link between the two actions and the branches in
        // onGuidedActionClicked.
        actions.add(
            GuidedAction.Builder(activity)
                .title(R.string.yes)
                .id(ACTION_YES_ID)
                .editable(false).build(),
        )
        actions.add(
            GuidedAction.Builder(activity)
                .title(R.string.no)
                .id(ACTION_NO_ID)
                .editable(false).build(),
        )
    }

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        val logout = getString(R.string.logout)
        val message = getString(R.string.logout_question)
        val breadcrumb = ""
        return GuidanceStylist.Guidance(logout, message, breadcrumb, null)
    }

    override fun onGuidedActionClicked(action: GuidedAction) {
        when (action.id) {
            // Yes does not close the screen. The activity finishes only when the view model emits
            // OnLogoutSucceeded.
            ACTION_YES_ID -> loginViewModel.performLogout(url)
            ACTION_NO_ID -> activity?.onBackPressed()
        }
    }

    override fun onDestroyView() {
        // Dismissing releases the dialog's window. Clearing the reference makes the next view
        // build a dialog against the current activity.
        loggingOutDialog?.dismiss()
        loggingOutDialog = null
        super.onDestroyView()
    }

    companion object {
        private const val ACTION_YES_ID = 1L
        private const val ACTION_NO_ID = 2L
        fun newInstance(): LogoutFragment {
            return LogoutFragment()
        }
    }
}
