/*
 * Drives the login screens from AuthViewModel: state updates toggle a loading spinner, and one-off
 * effects choose which fragment fills the activity's content view. onCreate applies the browse
 * theme and starts two collectors, one for state and one for effects. Each collector runs only
 * while the activity is at least STARTED. A navigation effect shows either a login fragment,
 * chosen by the account's logged-in flag, or the profile selection fragment.
 */
package com.melvonex.android.tv.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.melvonex.android.core.debug.DebugEligibility
import com.melvonex.android.tv.R
import com.melvonex.android.tv.features.auth.AuthContract
import com.melvonex.android.tv.features.auth.AuthViewModel
import com.melvonex.android.tv.features.locale.LanguageProvider
import com.melvonex.android.tv.features.login.directlogin.DirectLoginFragment
import com.melvonex.android.tv.features.profileselection.ProfileSelectionFragment
import com.melvonex.android.tv.models.entities.FilimoAccountManager
import com.melvonex.android.tv.ui.fragments.CodeLoginFragment
import com.melvonex.android.tv.ui.fragments.SpinnerFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Hosts the login flow: shows the code or direct login screen, or the profile selection.
 */
@AndroidEntryPoint(LeanbackActivity::class)
class AuthenticationActivity : Hilt_AuthenticationActivity() {

    @Inject
    override lateinit var languageProvider: LanguageProvider

    @Inject
    override lateinit var debugEligibility: DebugEligibility

    /**
     * viewModels() scopes this to the activity, so the same instance survives configuration
     * changes and its flows are collected again after recreation.
     */
    private val viewModel: AuthViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.AppTheme_Browse)
        setupObservers()
    }

    private fun setupObservers() {
        lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the activity drops below STARTED and
            // restarts it on return, so fragment changes are not applied while the activity is
            // stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { uiState ->
                    bindUiState(uiState)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest would cancel an earlier effect's handling when a newer one
                // arrives, but handleEffects does not suspend, so each effect runs to completion.
                viewModel.effects.collectLatest { effect ->
                    handleEffects(effect)
                }
            }
        }
    }

    private fun bindUiState(uiState: AuthContract.State) {
        // Show or hide is called on every state emission, even when loadingFlag is unchanged.
        showLoadingSpinner(uiState.loadingFlag)
    }

    private fun handleEffects(effect: AuthContract.Effect) {
        when (effect) {
            is AuthContract.Effect.NavigateToAuthentication -> {
                showLoginScreen()
            }

            is AuthContract.Effect.NavigateToProfileSelection -> {
                showProfileSelectionScreen()
            }
        }
    }

    private fun showLoginScreen() {
        // The logged-in flag picks the screen: true installs CodeLoginFragment as the root guided
        // step, and false adds DirectLoginFragment.
        if (FilimoAccountManager.isLoggedIn()) {
            GuidedStepSupportFragment.addAsRoot(this, CodeLoginFragment.createInstance(), android.R.id.content)
        } else {
            supportFragmentManager.beginTransaction().run {
                add(android.R.id.content, DirectLoginFragment.newInstance(false))
                commit()
            }
        }
    }

    private fun showLoadingSpinner(isLoading: Boolean) {
        if (isLoading) SpinnerFragment.show(supportFragmentManager, android.R.id.content)
        else SpinnerFragment.hide(supportFragmentManager)
    }

    private fun showProfileSelectionScreen() {
        showFragment(ProfileSelectionFragment(), android.R.id.content)
    }

    companion object {
        /**
         * Builds an explicit intent with no extras or flags.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, AuthenticationActivity::class.java)
        }
    }
}
