/*
 * A Runnable that, when run, puts the given fragment into the placeholder activity's container and
 * replaces whatever fragment is there now.
 */
package com.melvonex.android.tv.features.vitrine

import androidx.fragment.app.Fragment
import com.melvonex.android.tv.R

class FragmentReplaceRunnable(
    private val activity: FragmentWithParamsPlaceholderActivity,
    private val fragment: Fragment,
) : Runnable {
    override fun run() {
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.placeholder_activity_fragment_container, fragment)
            .commit()
    }
}
