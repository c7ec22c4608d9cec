/*
 * Base activity for TV screens that swaps fragments in one container and keeps the app locale in
 * step with a language stream. The fragment helpers each build one fade transaction on
 * supportFragmentManager and differ only in add versus replace and whether a back stack entry is
 * recorded; each defaults to containerId, which reads and writes fragmentContainerId. In onCreate
 * a coroutine collects the remote language while the activity is at least STARTED, drops repeats,
 * and hands each value to updateAppLocale, which sets the application locales through
 * AppCompatDelegate only when the language differs. The base context is wrapped by ViewPump before
 * the activity attaches to it.
 */
package com.melvonex.android.tv.ui.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.melvonex.android.core.debug.DebugEligibility
import com.melvonex.android.core.extensions.showMessage
import com.melvonex.android.tv.features.locale.LanguageProvider
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import timber.log.Timber

@SuppressLint("Registered")
abstract class LeanbackActivity : AppCompatActivity() {
    /**
     * Stays -1 until a subclass or caller sets it. The fragment helpers default to this value, so set
     * it first or pass an explicit container.
     */
    open var fragmentContainerId: Int = -1

    /**
     * Alias over fragmentContainerId; the helpers' default argument and currentFragment both read
     * through it, so overriding it redirects all of them.
     */
    open var containerId: Int
        get() = fragmentContainerId
        set(value) {
            fragmentContainerId = value
        }
    abstract val languageProvider: LanguageProvider

    abstract val debugEligibility: DebugEligibility

    /**
     * Null when nothing is attached to the container, or while containerId is still -1.
     */
    open val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(containerId)

    /**
     * replace without a back stack entry: back leaves the screen instead of restoring the old one.
     */
    fun replaceFragment(fragment: Fragment, containerId: Int = this.containerId) {
        supportFragmentManager.beginTransaction()
            .replace(containerId, fragment)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .commit()
    }

    /**
     * Shows [fragment] in place of the current one, without a back stack entry.
     */
    fun showFragment(fragment: Fragment, containerId: Int = this.containerId) {
        replaceFragment(fragment, containerId)
    }

    /**
     * add leaves the existing fragment in the container under the new one; back pops the entry and
     * removes only the added fragment.
     */
    fun addFragmentBackStack(fragment: Fragment, containerId: Int = this.containerId) {
        supportFragmentManager.beginTransaction()
            .add(containerId, fragment)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Unlike replaceFragment, the back stack entry lets back restore the fragment that was
     * replaced.
     */
    fun replaceFragmentBackStack(fragment: Fragment, containerId: Int = this.containerId) {
        supportFragmentManager.beginTransaction()
            .replace(containerId, fragment)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .addToBackStack(null)
            .commit()
    }


    /**
     * containerId has a default but is followed by required parameters, so callers keep the
     * default only by passing sharedElementView and sharedElementName by name.
     */
    fun replaceFragmentBackStack(
        fragment: Fragment,
        containerId: Int = this.containerId,
        sharedElementView: View,
        sharedElementName: String,
    ) {
        val fragmentTransaction =
            supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(containerId, fragment)
        // Maps the view to sharedElementName so the incoming fragment's view with that transition
        // name can animate from it.
        fragmentTransaction.addSharedElement(sharedElementView, sharedElementName)
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }

    override fun attachBaseContext(newBase: Context) {
        Timber.d("attachBaseContext() called with: base = [$newBase]")
        // Wrapping the context before super attaches it means inflation in this activity goes
        // through ViewPump's interceptors.
        super.attachBaseContext(
            ViewPumpContextWrapper.wrap(newBase),
        )
    }

    /**
     * Returning true reports the search request as handled, so the framework does not start its
     * own search UI.
     */
    override fun onSearchRequested(): Boolean {
        startActivity(
            Intent(
                this,
                SearchActivity::class.java,
            ),
        )
        return true
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        Timber.d("onDestroy")
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        Timber.d("onStop")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Timber.tag("locale").d("onConfigurationChanged(), newConfig=%s", newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // flowWithLifecycle stops collecting below STARTED and resumes on the next start;
        // distinctUntilChanged sits after it, so a language re-emitted after a restart that equals
        // the last one is dropped.
        lifecycleScope.launch {
            Timber.tag("locale").d("going to observe language")
            languageProvider.observeRemoteLanguage()
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .distinctUntilChanged()
                .collect { language -> updateAppLocale(language) }
        }
    }

    open fun updateAppLocale(language: String?) {
        Timber.tag("locale").d("updateAppLocale(), language=%s", language)
        // Only the language of the first application locale is compared, e.g. a current en-US
        // yields "en", so an emitted "en" returns early below.
        val currentLanguage =
            AppCompatDelegate.getApplicationLocales()[0]?.language
        Timber.tag("locale").d("updateAppLocale(), currentLanguage=%s", currentLanguage)

        if (currentLanguage == language) {
            return
        }
        changeLocale(language!!)
        // The message is shown only when debugEligibility allows it; the locale change above
        // happens either way.
        if (debugEligibility.isEligible()) {
            this.showMessage("Force changing locale to: [$language]")
        }
    }

    private fun changeLocale(language: String) {
        Timber.tag("locale").d("changeLocale(), language=%s", language)
        val appLocale = LocaleListCompat.forLanguageTags(language)
        // setApplicationLocales applies app-wide and can recreate running activities, which
        // re-runs onCreate; the new collection then sees a matching language and returns early.
        AppCompatDelegate.setApplicationLocales(appLocale)
    }
}
