/*
 * Hosts a SearchFragment in one container and routes the search key, back and key events to it.
 * onKeyDown records the focused view and onKeyUp compares it with the new focus, so moving focus
 * off the on-screen keyboard hides the keyboard and sends focus to the result rows. The search key
 * opens a fresh SearchActivity when results are shown and otherwise starts voice recognition.
 */
package com.melvonex.android.tv.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred

import com.melvonex.android.core.debug.DebugEligibility
import com.melvonex.android.tv.R
import com.melvonex.android.tv.features.locale.LanguageProvider
import com.melvonex.android.tv.ui.fragments.SearchFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import timber.log.Timber

@Suppress("DEPRECATION")
@AndroidEntryPoint(LeanbackActivity::class)
@StabilityInferred(parameters = 0)
class SearchActivity : Hilt_SearchActivity() {
    @Inject
    override lateinit var languageProvider: LanguageProvider

    @Inject
    override lateinit var debugEligibility: DebugEligibility

    /**
     * The same id is used to add the fragment and to look it up in searchFragment.
     */
    override var fragmentContainerId = R.id.search_fragment

    /**
     * Replaced on every key down and cleared only when the keyboard-exit branch in onKeyUp runs.
     */
    private var lastFocusedView: View? = null

    val searchFragment: SearchFragment?
        get() = supportFragmentManager.findFragmentById(fragmentContainerId) as? SearchFragment

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        // First creation only, so a restored fragment is not replaced by a new one.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(fragmentContainerId, SearchFragment.newInstance()) // custom frag
                .commit()
        }
    }

    override fun onSearchRequested(): Boolean {
        if (searchFragment?.isShowingResults() == true) {
            // Opens another SearchActivity rather than clearing this one's results.
            startActivity(Intent(this, SearchActivity::class.java))
        } else {
            // A SecurityException from recognition is logged and reported, not rethrown, so the
            // method still returns true.
            try {
                searchFragment?.startRecognition()
            } catch (e: SecurityException) {
                Timber.e("exception while starting recognition $e")
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        return true // consumes the search call
    }

    /**
     * This function is called when the back button is pressed. If the keyboard is visible it is
     * hidden instead of closing the activity.
     */
    @Suppress("MissingSuperCall")
    override fun onBackPressed() {
        // super is only reached in the else branch, so a back press while the keyboard is visible
        // only hides the keyboard.
        searchFragment.let { searchFragment ->
            if (searchFragment != null && searchFragment.isKeyboardVisible()) {
                searchFragment.animateKeyboardVisibility(false)
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * next two overridden functions hide the keyboard and move focus to the rows when focus
     * leaves the keyboard
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        lastFocusedView = currentFocus
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // True only when this key press moved focus from a view tagged as a keyboard button to one
        // without that tag. Returning true keeps the key-up from being handled further.
        if (lastFocusedView?.tag == "KEYBOARD_BUTTON_TAG" &&
            currentFocus?.tag != "KEYBOARD_BUTTON_TAG"
        ) {
            searchFragment?.animateKeyboardVisibility(false)
            searchFragment?.getRowsSupportFragment()?.verticalGridView?.requestFocus()
            lastFocusedView = null
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, SearchActivity::class.java)
        }
    }
}
