/*
 * A Leanback guided-step screen that either runs a device-code login or, once an account is logged
 * in, lists profile, subscription and logout actions. When logged out, onViewCreated asks the
 * presenter for a verification code. The presenter then calls back showVerificationCode,
 * showQrCode and startPolling. Each poll calls retryCheckVerification, until showSuccessfulLogin
 * opens profile selection for a result. When logged in, the presenter loads profile info and
 * showProfile builds the action list. The shared Handler carries the polling. Error callbacks open
 * dialogs whose buttons finish the host activity or retry loading.
 */
package com.melvonex.android.tv.ui.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AlignmentSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist.Guidance
import androidx.leanback.widget.GuidedAction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.afollestad.materialdialogs.MaterialDialog
import com.melvonex.android.core.debug.DebugEligibility
import com.melvonex.android.core.extensions.showFragmentToast
import com.melvonex.android.core.extensions.showToast
import com.melvonex.android.core.utils.StringResource
import com.melvonex.android.core.utils.TypefaceHelper
import com.melvonex.android.tv.R
import com.melvonex.android.tv.commons.changeTextWithFadeAnimation
import com.melvonex.android.tv.core.extensions.applyHeaderBackground
import com.melvonex.android.tv.core.widgets.applyTypeface
import com.melvonex.android.tv.features.directpay.DirectPayFragment
import com.melvonex.android.tv.features.vitrine.FragmentWithParamsPlaceholderActivity
import com.melvonex.android.tv.features.vitrine.FragmentWithParamsPlaceholderActivity.Companion.Type
import com.melvonex.android.tv.models.entities.FilimoAccountManager
import com.melvonex.android.tv.models.entities.ProfileItem
import com.melvonex.android.tv.mvp.presenter.AuthenticationPresenter
import com.melvonex.android.tv.mvp.view.AuthenticationView
import com.melvonex.android.tv.ui.activities.AuthenticationActivity
import com.melvonex.android.tv.ui.activities.LeanbackActivity
import com.melvonex.android.tv.ui.fragments.authentication.AuthenticationViewModel
import com.melvonex.imageloading.loadImage
import dagger.hilt.android.AndroidEntryPoint
import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import timber.log.Timber

@AndroidEntryPoint(GuidedStepSupportFragment::class)
class CodeLoginFragment : Hilt_CodeLoginFragment(), AuthenticationView {

    /**
     * The action ids let onGuidedActionClicked tell clicks apart, and let showVerificationCode and
     * showProfile find existing actions to replace. REQUEST_CODE_PROFILE is shared by profile
     * selection and logout.
     */
    companion object {
        const val PROFILE_ACTION_ID = 1L

        const val LOGOUT_ACTION_ID = 2L

        const val VERIFY_CODE_ACTION_ID = 3L

        const val SUBSCRIPTION_ACTION_ID = 4L

        const val REQUEST_CODE_PROFILE = 1001

        fun createInstance() = CodeLoginFragment()
    }

    /**
     * Runs the delayed login checks. It is null after hideQrCode, and startPolling then schedules
     * nothing until createHandler runs.
     */
    private var handler: Handler? = null

    @Inject
    lateinit var mPresenter: AuthenticationPresenter

    @Inject
    lateinit var debugEligibility: DebugEligibility

    @Inject
    lateinit var typefaceHelper: TypefaceHelper

    /**
     * Stays hidden until showVerificationCode has a code to display.
     */
    private var verificationCodeTextView: TextView? = null

    private var mProgressbar: MaterialProgressBar? = null
    /**
     * Supplies the about text shown in the guidance description, and is told when a login
     * succeeds.
     */
    val viewModel: AuthenticationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The no-argument Handler binds to the Looper of the calling thread, here the main thread,
        // so polled checks run on the main thread.
        handler = Handler()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.attachView(this)
        applyHeaderBackground()

        // These views come from the guidance layout, and findViewById returns null when an id is
        // absent, so every later use is null-safe.
        mProgressbar = view.findViewById(R.id.guidance_progress_bar)
        verificationCodeTextView = view.findViewById(R.id.guidance_description_code)
        verificationCodeTextView?.isVisible = false
        Timber.d(
            "onViewCreated(), mProgressbar:[%s], verificationCodeTextView:[%s]",
            mProgressbar,
            verificationCodeTextView,
        )

        // Uses the same logged-in test as onCreateGuidance and onCreateActions, which ran earlier
        // while the view was built, so the header, the actions and the started flow agree.
        if (FilimoAccountManager.isLoggedIn.not()) {
            showLoadingState()
        } else {
            startLoginFlow()
        }
        // Registered in both branches, so the about text can replace the description whether or
        // not the user is logged in.
        registerViewModelObservers()
    }

    private fun createLoginGuidance(): Guidance {
        val title = getString(R.string.login)
        val desc = requireContext().getString(
            R.string.new_login_description,
            "${URL("https://www.streaming.example/api/").host}/activate",
        )
        val icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_login_white)

        // The empty string leaves the breadcrumb blank.
        return Guidance(
            title,
            desc,
            "",
            icon,
        )
    }

    private fun createProfileGuidance(): Guidance {
        val title = getString(R.string.app_name)
        val desc = getString(R.string.profile_text)
        val icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_profile_white)

        return Guidance(
            title,
            desc,
            "",
            icon,
        )
    }

    private fun navigateToProfileSelection() {
        Timber.d("navigateToProfileSelection")
        // Started for a result, so onActivityResult can finish this screen when profile selection
        // returns RESULT_OK.
        startActivityForResult(Intent(activity, AuthenticationActivity::class.java), REQUEST_CODE_PROFILE)
    }

    override fun showVerificationCode(verifyCode: String) {
        Timber.d("showVerificationCode(), verifyCode:[%s]", verifyCode)
        verificationCodeTextView?.isVisible = true
        // On debug-eligible builds the code is also shown in a long toast, and the guidance title
        // is set in an English typeface.
        if (debugEligibility.isEligible()) {
            showToast(verifyCode, Toast.LENGTH_LONG)
            view?.findViewById<TextView>(R.id.guidance_title)?.let {
                it.text = "[D], code=[$verifyCode]"
                it.typeface = typefaceHelper.getTypefaceForLanguage("en")
            }
        }
        // Both spans cover the whole code, for example 0 to 4 for a four-character code. They
        // center it and set an English typeface regardless of the UI language.
        val spannableStringVc = SpannableString(verifyCode)
        spannableStringVc.setSpan(
            AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
            0,
            verifyCode.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        spannableStringVc.setSpan(
            CalligraphyTypefaceSpan(
                typefaceHelper.getTypefaceForLanguage("en"),
            ),
            0,
            verifyCode.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        verificationCodeTextView?.let {
            it.text = spannableStringVc
            it.setTextColor(Color.BLACK)
        }
        view?.findViewById<TextView>(R.id.guidance_description_code_title)?.isVisible = true
        // Removing any existing verify action before appending means a fresh code replaces the
        // loading placeholder or an older code instead of adding a second row. setActions then
        // pushes the edited list to the view.
        val actions = getActions()
        actions.removeAll { it.id == VERIFY_CODE_ACTION_ID }
        actions += GuidedAction.Builder(activity)
            .id(VERIFY_CODE_ACTION_ID)
            .title(R.string.verify_code)
            .description(verifyCode).hasNext(false).build()
        setActions(actions)
    }

    private fun checkLoginStatus() {
        // Each poll is one delayed post, so another check only happens if startPolling is called
        // again.
        mPresenter.retryCheckVerification()
    }

    override fun startPolling(checkPeriod: Long) {
        // checkPeriod is in milliseconds, so 5000 runs one check five seconds later. A null
        // handler means nothing is posted.
        handler?.postDelayed({ checkLoginStatus() }, checkPeriod)
    }

    override fun showQrCode(qrCodeUrl: String) {
        view?.let {
            // The QR image is loaded into the guidance icon slot, replacing the login drawable.
            it.findViewById<ImageView>(R.id.guidance_icon)?.let { view ->
                view.loadImage(qrCodeUrl)
            }
        }
    }

    override fun showLoginSuccess() {
        // No interaction required at this moment
    }

    override fun showSuccessfulLogin(username: String) {
        Timber.d("showSuccessfulLogin, username=[%s]", username)
        // The view model is notified before the toast and the navigation away.
        viewModel.onSuccessfulLogin()
        showFragmentToast(getString(R.string.successful_login_token, username))
        navigateToProfileSelection()
    }

    /**
     * Requests a new code, shows the progress bar and hides the action area while the code is
     * loading.
     */
    fun showLoadingState() {
        mPresenter.getVerifyCode()
        mProgressbar?.isVisible = true
        view?.findViewById<View>(R.id.action_fragment_root)?.isVisible = false
    }

    override fun hideQrCode() {
        handler?.removeCallbacks { }
        // A null token clears every pending callback and message, so no queued poll fires after
        // this. Nulling the handler turns later startPolling calls into no-ops.
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    override fun createHandler() {
        // A fresh handler lets startPolling schedule checks again after hideQrCode.
        handler = Handler()
    }

    override fun onLoginIssue() {
        Timber.d("onLoginIssue() called")
        // Clears the current actions in place, resets the title and description to the login
        // guidance, and then starts over with a new code request.
        getActions().clear()
        val guidance = createLoginGuidance()
        Timber.d("desc:[%s], title:[%s]", guidance.description, guidance.title)
        guidanceStylist.descriptionView?.text = guidance.description
        guidanceStylist.titleView?.text = guidance.title
        showLoadingState()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A RESULT_OK from either profile selection or logout finishes the host activity. Any
        // other result leaves this screen open.
        if (requestCode == REQUEST_CODE_PROFILE && resultCode == Activity.RESULT_OK) {
            activity?.finish()
        }
    }

    override fun onFlowStopped() {
    }

    /**
     * Evaluated once, when the fragment builds its guidance view, before onViewCreated.
     */
    override fun onCreateGuidance(savedInstanceState: Bundle?): Guidance =
        if (FilimoAccountManager.isLoggedIn.not()) {
            createLoginGuidance()
        } else {
            createProfileGuidance()
        }

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        if (FilimoAccountManager.isLoggedIn.not()) {
            // This placeholder shows loading text until showVerificationCode replaces it by id.
            // When logged in, the list starts empty until showProfile fills it.
            val action = GuidedAction.Builder(activity)
                .id(VERIFY_CODE_ACTION_ID)
                .title(R.string.verify_code)
                .inputType(1)
                .description(
                    requireContext().getString(R.string.verification_code_is_loading),
                ).hasNext(false).editTitle(R.string.username).build()
            actions.add(action)
        }
    }

    override fun showProfile(profile: ProfileItem.Profile?) {
        val username = getString(R.string.username)

        val actions = getActions()

        // Position of the subscription action, or null while it is not listed yet
        val indexOfSubscription = findActionPositionById(SUBSCRIPTION_ACTION_ID).takeIf { it >= 0 }
        // The first call appends profile, subscription and logout, in that order. Later calls only
        // swap the subscription entry. For example, with the list [profile, subscription, logout],
        // index 1 is replaced and notifyActionChanged rebinds just that row.
        if (indexOfSubscription == null) {
            actions += GuidedAction.Builder(activity)
                .id(PROFILE_ACTION_ID)
                .title(username)
                .editable(false)
                .description(FilimoAccountManager.getAccount().username)
                .build()

            actions += GuidedAction.Builder(activity)
                .id(SUBSCRIPTION_ACTION_ID)
                .title(R.string.subscription)
                .editable(false)
                .description(
                    profile?.profile_state_info?.descr?.text,
                )
                .build()

            actions += GuidedAction.Builder(activity)
                .id(LOGOUT_ACTION_ID)
                .title(R.string.logout)
                .editable(false)
                .description(R.string.logout_desc)
                .build()
        } else {
            val subscriptionAction = GuidedAction.Builder(activity)
                .id(SUBSCRIPTION_ACTION_ID)
                .title(R.string.subscription)
                .editable(false)
                .description(
                    profile?.profile_state_info?.descr?.text,
                )
                .build()

            actions[indexOfSubscription] = subscriptionAction
            notifyActionChanged(indexOfSubscription)
        }

        // Runs in both branches, so the view always gets the edited list.
        setActions(actions)
    }

    override fun onGuidedActionClicked(action: GuidedAction) {
        if (action.id == PROFILE_ACTION_ID) {
            // Profile opens without a result. Logout uses REQUEST_CODE_PROFILE, so a RESULT_OK
            // finishes this screen.
            startActivity(FragmentWithParamsPlaceholderActivity.createIntent(requireActivity(), Type.PROFILE))
        } else if (action.id == LOGOUT_ACTION_ID) {
            startActivityForResult(
                FragmentWithParamsPlaceholderActivity.createIntent(requireActivity(), Type.LOGOUT),
                REQUEST_CODE_PROFILE,
            )
        } else if (action.id == SUBSCRIPTION_ACTION_ID) {
            // The payment fragment is pushed onto the back stack only when the host is a
            // LeanbackActivity. With any other host the click does nothing.
            val fragment = DirectPayFragment.newInstance()
            (activity as? LeanbackActivity)?.replaceFragmentBackStack(fragment, android.R.id.content)
        }
    }

    override fun showProgress() {
        mProgressbar?.isVisible = true
    }

    override fun hideProgress() {
        // Shows a server-error dialog, and OK dismisses it and finishes the host activity. The
        // progress bar itself is hidden in hideProgress2.
        MaterialDialog.Builder(requireActivity())
            .title(R.string.error)
            .content(requireContext().getString(R.string.server_error_retry))
            .positiveText(R.string.ok)
            .onPositive { dialog, _ ->
                dialog.dismiss()
                activity?.finish()
            }
            .let { builder ->
                applyTypeface(builder, typefaceHelper)
            }
            .autoDismiss(true)
            .positiveColor(
                ContextCompat.getColor(requireContext(), R.color.color_Primary),
            )
            .show()
    }

    /**
     * Left empty, so detaching needs no cleanup here.
     */
    override fun onDetached() {
        // Nothing to handle right now.
    }

    override fun hideProgress2() {
        mProgressbar?.isVisible = false
    }
    override fun showLoginFailed() {
        // Shows a no-connection dialog, and OK dismisses it and finishes the host activity.
        MaterialDialog.Builder(requireActivity())
            .title(R.string.error)
            .content(requireContext().getString(R.string.no_internet_connection))
            .positiveText(R.string.ok)
            .onPositive { dialog, _ ->
                dialog.dismiss()
                activity?.finish()
            }
            .let { builder ->
                applyTypeface(builder, typefaceHelper)
            }
            .autoDismiss(true)
            .positiveColor(ContextCompat.getColor(requireContext(), R.color.color_Primary))
            .show()
    }

    /**
     * The dialog cannot be cancelled, so the back key cannot dismiss it. The only way out is OK,
     * which finishes the host activity.
     */
    override fun showError(msg: StringResource) {
        MaterialDialog.Builder(requireActivity())
            .title(R.string.error)
            .content(msg.resolve(requireContext()))
            .positiveText(R.string.ok)
            .cancelable(false)
            .onPositive { _, _ -> activity?.finish() }
            .let { builder ->
                applyTypeface(builder, typefaceHelper)
            }.autoDismiss(true)
            .positiveColor(
                ContextCompat.getColor(requireContext(), R.color.color_Primary),
            )
            .show()
    }

    override fun showRetry() {
        // Try again reloads the profile info through the presenter, and cancel finishes the host
        // activity. Because the dialog is not cancelable, the user must pick one of the two.
        MaterialDialog.Builder(requireActivity())
            .title(R.string.error)
            .content(R.string.error_happened_while_fetching_data_try_again)
            .positiveText(R.string.try_again)
            .negativeText(R.string.cancel)
            .cancelable(false)
            .onPositive { _, _ -> mPresenter.loadProfileInfo() }
            .onNegative { _, _ -> activity?.finish() }
            .let { builder ->
                applyTypeface(builder, typefaceHelper)
            }
            .autoDismiss(true)
            .positiveColor(ContextCompat.getColor(requireContext(), R.color.color_Primary))
            .show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is torn down here, after the view was already detached from it in
        // onDestroyView.
        mPresenter.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        mPresenter.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching here stops presenter callbacks from reaching a fragment with no view.
        mPresenter.detachView()
    }

    fun startLoginFlow() {
        mPresenter.loadProfileInfo()
    }

    fun registerViewModelObservers() {
        val flow = viewModel.aboutText
        // Collection is tied to the view lifecycle. repeatOnLifecycle stops collecting below
        // STARTED and resumes when the view starts again, so the about text is not bound while the
        // view is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            this@CodeLoginFragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collectLatest { bindAboutInfo(it) }
            }
        }
    }

    fun bindAboutInfo(aboutInfo: String) {
        Timber.d("bindAboutInfo() called with: aboutInfo = [$aboutInfo]")
        // The description view may be null. When present, the fade animation replaces whatever
        // description the guidance set before, including the login instructions.
        guidanceStylist.descriptionView
            ?.changeTextWithFadeAnimation(aboutInfo)
    }
}
