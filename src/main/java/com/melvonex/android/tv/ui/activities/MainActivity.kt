/*
 * Entry activity that hosts the main layout and routes incoming app-link URIs. On creation it
 * closes itself when a launcher start lands in a task it does not root; otherwise it sets the
 * theme and layout and passes the intent to handleAppLink, and onNewIntent routes later intents
 * the same way. A Browse link opens VideoDetailsActivity with the parsed movie id and thumbnail
 * and finishes this activity; other links leave it in place. The injected fields feed the base
 * class's locale handling and the debug-only back behaviour.
 */
package com.melvonex.android.tv.ui.activities

import android.content.Intent
import android.os.Bundle
import com.melvonex.android.core.debug.DebugEligibility
import com.melvonex.android.tv.R
import com.melvonex.android.tv.features.home.TvMenuActivity
import com.melvonex.android.tv.features.locale.LanguageProvider
import com.melvonex.android.tv.features.splash.TvSplashFragment
import com.melvonex.android.tv.utils.AppLinkHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint(LeanbackActivity::class)
class MainActivity : Hilt_MainActivity() {

    /**
     * Hilt fills this before the base onCreate launches the language collection that reads it.
     */
    @Inject
    override lateinit var languageProvider: LanguageProvider

    @Inject
    override lateinit var debugEligibility: DebugEligibility

    /**
     * Looks up by the tag "update_container", not by container id, and returns null if that tag is
     * absent or holds another fragment type.
     */
    val splashFragment: TvSplashFragment?
        get() {
            val fragment =
                supportFragmentManager.findFragmentByTag("update_container")
            if (fragment != null && fragment is TvSplashFragment) {
                return fragment
            }
            return null
        }

    /**
     * True only when all three hold, e.g. a launcher tap with ACTION_MAIN reaching an existing
     * task where this is not the root; a first launch (task root) or a deep link (not ACTION_MAIN)
     * gives false.
     */
    private val isLauncherIntent: Boolean
        get() = (
            !isTaskRoot &&
                (
                    intent.hasCategory(Intent.CATEGORY_LAUNCHER) || intent.hasCategory(
                        Intent.CATEGORY_LEANBACK_LAUNCHER,
                    )
                    ) &&
                (intent.action == Intent.ACTION_MAIN)
            )


    /**
     * For eligible users back opens TvMenuActivity and closes this screen instead of the default
     * back handling.
     */
    override fun onBackPressed() {
        Timber.d("onBackPressed")
        if (debugEligibility.isEligible()) {
            startActivity(TvMenuActivity.createIntent(this))
            finish()
        } else {
            super.onBackPressed()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("MainActivity.onCreate()")
        super.onCreate(savedInstanceState)
        // Returning right after finish skips the layout and link handling, so this extra instance
        // shows nothing and the existing task keeps its screen.
        if (isLauncherIntent) {
            finish()
            return
        }
        // The theme is set after super.onCreate but before setContentView, so the layout inflates
        // with AppTheme.
        setTheme(R.style.AppTheme)
        setContentView(R.layout.activity_main)
        handleAppLink(intent)
    }

    override fun onDestroy() {
        Timber.d("MainActivity.onDestroy")
        super.onDestroy()
    }

    /**
     * Intents delivered to a running instance, e.g. a new link while this activity is on top, go
     * through the same routing without recreating the screen.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleAppLink(intent)
    }

    override fun onPause() {
        Timber.d("MainActivity.onPause")
        super.onPause()
    }

    private fun handleAppLink(intent: Intent?) {
        if (intent != null) {
            val uri = intent.data
            if (uri != null) {
                // Only Browse is acted on; any other parsed flag falls through to the empty
                // branch.
                when (val flags = AppLinkHelper.parseActionFlags(uri)) {
                    is AppLinkHelper.ActionFlags.Browse -> {
                        startActivity(
                            VideoDetailsActivity.createIntent(
                                this,
                                flags.movieUid,
                                thumbUrl = flags.movieThumb,
                            ),
                        )
                        // Finishing after starting details removes this activity, so back from
                        // details does not return here.
                        finish()
                    }

                    else -> {
                        // Do nothing
                    }
                }
            }
        }
    }
}
