/*
 * Reads a screen type from the intent, builds the matching fragment, copies the remaining extras
 * into its arguments and puts it in the container. Guided-step fragments go through
 * GuidedStepSupportFragment's root helper; all others use a plain replace. createIntent and
 * newIntent store the type by its enum name, and type maps that name back to an entry. When the
 * activity is recreated nothing is added, because the fragment manager restores the screen itself.
 */
package com.melvonex.android.tv.features.vitrine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.leanback.app.GuidedStepSupportFragment
import com.melvonex.android.core.debug.DebugEligibility
import com.melvonex.android.tv.R
import com.melvonex.android.tv.features.locale.LanguageProvider
import com.melvonex.android.tv.features.paysubscription.PaySubscriptionFragment
import com.melvonex.android.tv.features.subscription.BuySubscriptionFragment
import com.melvonex.android.tv.features.vitrine.grid.GridVitrineFragment
import com.melvonex.android.tv.features.vitrine.more.MoreBridgeListFragment
import com.melvonex.android.tv.ui.activities.LeanbackActivity
import com.melvonex.android.tv.ui.fragments.LogoutFragment
import com.melvonex.android.tv.ui.fragments.ProfileFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

/**
 * One activity that hosts a single screen chosen by [Companion.Type]. The intent's extras become
 * the fragment's arguments, so callers pass the screen's arguments as intent extras.
 */
@AndroidEntryPoint(LeanbackActivity::class)
class FragmentWithParamsPlaceholderActivity : Hilt_FragmentWithParamsPlaceholderActivity() {

    @Inject
    override lateinit var languageProvider: LanguageProvider

    @Inject
    override lateinit var debugEligibility: DebugEligibility

    /**
     * The container the screen goes into; it must exist in the layout set in onCreate.
     */
    override var containerId: Int = R.id.placeholder_activity_fragment_container

    /** The screen this activity shows; an unknown or missing type closes the activity. */
    val type: Type?
        get() = intent?.getStringExtra(EXTRA_TYPE)?.let { name ->
            Type.entries.firstOrNull { it.name == name }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.placeholder_activity_fragment_container)
        // After recreation the fragment manager restores the shown screen itself.
        if (savedInstanceState != null) return

        // The name must match an entry exactly; a missing or unknown name gives null.
        val screenType = type
        Timber.d("onCreate(), type=%s", screenType)
        if (screenType == null) {
            // Closing without a fragment, because no screen can be chosen.
            finish()
            return
        }
        // createFragment runs before the apply block, so extras that the BOOKMARKS branch adds to
        // the intent are already there when they are copied.
        val fragment = createFragment(screenType).apply {
            // A copy of the extras without EXTRA_TYPE. An intent with no extras still gives an
            // empty bundle, never null arguments.
            arguments = Bundle(intent.extras ?: Bundle()).also { args -> args.remove(EXTRA_TYPE) }
        }
        // Guided-step fragments are added with their own helper as the first step in the
        // container; every other screen replaces whatever is there.
        if (fragment is GuidedStepSupportFragment) {
            GuidedStepSupportFragment.addAsRoot(this, fragment, containerId)
        } else {
            supportFragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .commit()
        }
    }

    private fun createFragment(type: Type): Fragment = when (type) {
        Type.LOGOUT -> LogoutFragment.newInstance()
        Type.SUBSCRIPTIONS -> BuySubscriptionFragment()
        Type.PURCHASE -> PaySubscriptionFragment()
        Type.PROFILE -> ProfileFragment.newInstance()
        Type.MORE_BRIDGE -> MoreBridgeListFragment()
        Type.GRID -> GridVitrineFragment()
        // Moves the caller's link key and title into the argument names the grid reads, and marks
        // the page as a grid.
        Type.BOOKMARKS -> GridVitrineFragment().also {
            // The bookmarks page is the grid of the bookmark list, titled by the caller.
            intent.putExtra(MoreBridgeListFragment.ARG_VITRINE_LIST_ID, intent.getStringExtra(ARG_LINK_KEY))
            intent.putExtra(GridVitrineFragment.ARG_TITLE, intent.getStringExtra(ARG_CATEGORY_TITLE))
            intent.putExtra(GridVitrineFragment.ARG_IS_GRID, true)
        }
    }

    companion object {
        private const val EXTRA_TYPE = "fragment_with_params_type"
        const val ARG_LINK_KEY = "ARG_LINK_KEY"
        const val ARG_CATEGORY_TITLE = "arg_category_title"

        /** The screens this activity can host. */
        enum class Type {
            LOGOUT,
            SUBSCRIPTIONS,
            PURCHASE,
            PROFILE,
            MORE_BRIDGE,
            GRID,
            BOOKMARKS,
        }

        /**
         * The type travels as its enum name, which is why the type getter compares names.
         */
        fun createIntent(context: Context, type: Type): Intent =
            Intent(context, FragmentWithParamsPlaceholderActivity::class.java)
                .putExtra(EXTRA_TYPE, type.name)

        /**
         * Same intent as createIntent.
         */
        fun newIntent(context: Context, type: Type): Intent = createIntent(context, type)
    }
}
