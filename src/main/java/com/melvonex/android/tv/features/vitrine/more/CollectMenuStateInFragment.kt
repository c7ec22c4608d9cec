/*
 * Watches main screen state while the fragment's view is started and passes two of its flags to
 * the given MoreBridgeListFragment: forceGridLayout calls renderGridFrom, showLogo asks the styler
 * to show the logo.
 */
package com.melvonex.android.tv.features.vitrine.more

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.melvonex.android.tv.features.main.MainContract
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun Fragment.CollectMenuStateInFragment(
    flow: Flow<MainContract.State>,
    fragment: MoreBridgeListFragment,
) {
    // The call suspends; collection is cancelled whenever the view falls below STARTED and
    // restarts when it returns.
    viewLifecycleOwner.repeatOnLifecycle(
        Lifecycle.State.STARTED,
    ) {
        flow.collectLatest {
            // Only true flags act here; a false value leaves the current layout and logo as they
            // are.
            if (it.forceGridLayout) {
                fragment.renderGridFrom()
            }
            if (it.showLogo) {
                fragment.fragmentStyler.setLogoExternVisible(
                    fragment,
                )
            }
        }
    }
}
