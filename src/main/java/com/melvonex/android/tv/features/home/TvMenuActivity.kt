/*
 * Hosts the TV home menu: it inflates a layout holding a leanback navigation frame and a Compose
 * view, and renders TvMenuContent inside ComposeTvTheme. Menu clicks flow from the Compose
 * callbacks through private on...Clicked wrappers into the public open... methods, which build
 * intents with each target screen's createIntent. Focus searches inside the navigation frame are
 * passed to the activity-scoped MainViewModel as events. The task-root check in onCreate runs
 * before any view is set up, so a non-root instance never builds its UI.
 */
package com.melvonex.android.tv.features.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.annotation.VisibleForTesting
import androidx.compose.ui.platform.ComposeView
import androidx.leanback.widget.BrowseFrameLayout
import com.melvonex.android.core.debug.DebugEligibility
import com.melvonex.android.domain.features.list.ClickActionHandler
import com.melvonex.android.domain.features.list.models.ClickAction
import com.melvonex.android.domain.features.list.models.CoverArt
import com.melvonex.android.domain.features.list.models.Image
import com.melvonex.android.domain.features.list.models.Title
import com.melvonex.android.tv.R
import com.melvonex.android.tv.core.compose.theme.ComposeTvTheme
import com.melvonex.android.tv.core.extensions.isRtl
import com.melvonex.android.tv.features.category.CategoryActivity
import com.melvonex.android.tv.features.locale.LanguageProvider
import com.melvonex.android.tv.features.main.MainContract
import com.melvonex.android.tv.features.main.MainViewModel
import com.melvonex.android.tv.features.profileselection.ProfileSelectionActivity
import com.melvonex.android.tv.features.settings.SettingsActivity
import com.melvonex.android.tv.features.home.compose.views.TvMenuContent
import com.melvonex.android.tv.features.vitrine.FragmentWithParamsPlaceholderActivity
import com.melvonex.android.tv.features.vitrine.domain.compose.UiClickAction
import com.melvonex.android.tv.ui.activities.AuthenticationActivity
import com.melvonex.android.tv.ui.activities.LeanbackActivity
import com.melvonex.android.tv.ui.activities.SearchActivity
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

/**
 * Per the annotation argument, the base class sits on LeanbackActivity, and the injected fields
 * below are filled during super.onCreate, so they can't be used before it.
 */
@AndroidEntryPoint(LeanbackActivity::class)
class TvMenuActivity : Hilt_TvMenuActivity() {
    @Inject
    override lateinit var languageProvider: LanguageProvider

    @Inject
    override lateinit var debugEligibility: DebugEligibility

    /**
     * Wrapped in Lazy, so the handler is created only on the first get() in handleClickAction, and
     * later calls get that same instance.
     */
    @Inject
    lateinit var clickActionHandler: Lazy<ClickActionHandler>

    /**
     * Obtained through viewModels(), so it is scoped to this activity and survives configuration
     * changes. The focus listener in onCreate feeds it events.
     */
    @VisibleForTesting
    internal val mainViewModel: MainViewModel by viewModels()

    /**
     * True when another activity sits below this one in its task. onCreate uses it to close such
     * instances.
     */
    val isNotTaskRoot: Boolean
        get() = !isTaskRoot

    override fun updateAppLocale(language: String?) {
        super.updateAppLocale(language)
        Timber.d("TvMenuActivity.setLanguage(%s)", language)
    }

    fun openCategory() {
        startActivity(CategoryActivity.createIntent(this))
    }

    fun openAuthentication() {
        startActivity(AuthenticationActivity.createIntent(this))
    }

    /**
     * The url travels as the "url" string extra on the LOGOUT placeholder intent, so the receiving
     * screen must read that same key.
     */
    fun openLogout(url: String) {
        val intent = FragmentWithParamsPlaceholderActivity.createIntent(
            this,
            FragmentWithParamsPlaceholderActivity.Companion.Type.LOGOUT
        ).apply {
            putExtra("url", url)
        }
        startActivity(intent)
    }

    /**
     * Maps a Detail action to ClickAction.Open.Detail. uid and title carry over, coverUrl becomes
     * only the backdrop, and thumb and logo are empty images. Unknown actions are ignored.
     */
    fun handleClickAction(action: UiClickAction) {
        when (action) {
            is UiClickAction.Detail -> {
                clickActionHandler.get().createIntent(
                    ClickAction.Open.Detail(
                        uid = action.uid,
                        title = Title(action.title),
                        coverArt = CoverArt(
                            thumb = Image.empty(),
                            backdrop = Image(action.coverUrl),
                            logo = Image.empty()
                        )
                    )
                )
            }

            UiClickAction.Unknown -> Unit
        }
    }

    fun openProfileSelection() {
        startActivity(ProfileSelectionActivity.createIntent(this))
    }

    private fun openSearch() {
        startActivity(SearchActivity.createIntent(this))
    }

    fun openSettings() {
        startActivity(SettingsActivity.createIntent(this))
    }

    fun openSubscriptions() {
        Timber.d("onSubscriptionClicked()")
        startActivity(
            FragmentWithParamsPlaceholderActivity.createIntent(
                this,
                FragmentWithParamsPlaceholderActivity.Companion.Type.SUBSCRIPTIONS
            )
        )
    }

    private fun onLoginClicked() = openAuthentication()

    private fun onSubscriptionClicked() {
        openSubscriptions()
    }

    private fun onProfileClicked() {
        openProfileSelection()
    }

    private fun onCategoryClicked() {
        openCategory()
    }

    private fun onLogoutClicked(url: String) {
        openLogout(url)
    }

    private fun onSearchClicked() {
        openSearch()
    }

    private fun onSettingsClicked() {
        openSettings()
    }

    private fun onOnActionClicked(action: UiClickAction) {
        handleClickAction(action)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A launch into an existing task where this is not the root finishes at once. finish()
        // alone would not end onCreate, so the return is needed to skip the theme, layout and
        // listener setup.
        if (isNotTaskRoot) {
            finish()
            return
        }
        // Set before setContentView so the layout inflates with AppTheme.
        setTheme(R.style.AppTheme)
        setContentView(R.layout.activity_new_home)

        // The !! throws if activity_new_home lacks this id.
        findViewById<BrowseFrameLayout>(R.id.new_home_navigation_bar)!!
            .onFocusSearchListener = BrowseFrameLayout.OnFocusSearchListener { view, direction ->
            Timber.d("setOnFocusSearchListener(), direction=%s", direction)
            // Each focus search sends the view model three values: the RTL state of the focused
            // view (null when there is no view), a null second argument, and the search direction.
            mainViewModel.onEvent(
                MainContract.Event.OnFocusSearch(view?.isRtl(), null, direction)
            )
            null // Lets the default focus search continue
        }

        findViewById<ComposeView>(R.id.composeview)!!.setContent {
            ComposeTvTheme {
                // Callback names differ from their targets: onAccountClicked reuses
                // onLoginClicked, so both open authentication, and onActionClick goes through
                // handleClickAction.
                TvMenuContent(
                    onLoginClicked = ::onLoginClicked,
                    onCategoryClicked = ::onCategoryClicked,
                    onProfileClicked = ::onProfileClicked,
                    onAccountClicked = ::onLoginClicked,
                    onLogoutClicked = ::onLogoutClicked,
                    onSearchClicked = ::onSearchClicked,
                    onSettingsClicked = ::onSettingsClicked,
                    onSubscriptionClicked = ::onSubscriptionClicked,
                    onActionClick = ::onOnActionClicked,
                )
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        /**
         * Returns a plain explicit intent with no flags or extras; callers add any they need.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, TvMenuActivity::class.java)
        }
    }
}
