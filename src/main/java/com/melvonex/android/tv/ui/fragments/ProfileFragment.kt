/*
 * A read-only guided-step screen that shows the current account's details. The account is fetched
 * from FilimoAccountManager on first access, and both onCreateActions and onCreateGuidance use
 * that same instance. The actions are non-editable rows that carry no ids, and this class defines
 * no click handling.
 */
package com.melvonex.android.tv.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import com.melvonex.android.tv.R
import com.melvonex.android.tv.core.extensions.applyHeaderBackground
import com.melvonex.android.tv.models.entities.FilimoAccount
import com.melvonex.android.tv.models.entities.FilimoAccountManager

class ProfileFragment : GuidedStepSupportFragment() {
    /**
     * Resolved lazily, so any later change to the stored account is not reflected while this
     * fragment instance lives.
     */
    private val mFilimoAccount: FilimoAccount by lazy { FilimoAccountManager.getAccount() }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyHeaderBackground()
    }

    override fun onCreateActions(
        actions: MutableList<GuidedAction>,
        savedInstanceState: Bundle?,
    ) {
        actions.add(
            GuidedAction.Builder(activity)
                .title(R.string.username)
                .editable(false).description(mFilimoAccount.username).build(),
        )
        actions.add(
            GuidedAction.Builder(activity)
                .title(R.string.email)
                .editable(false).description(mFilimoAccount.email).build(),
        )
        // The username and email rows are always added, even if empty. The mobile row appears only
        // when the number is non-empty, so the list has two or three entries.
        if (mFilimoAccount.mobile_number.isNotEmpty()) {
            actions.add(
                GuidedAction.Builder(activity)
                    .title(R.string.mobile_number)
                    .editable(false).description(mFilimoAccount.mobile_number).build(),
            )
        }
    }

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        val profile = getString(R.string.profile)
        // The account's name is used as the guidance description under the "profile" title.
        val message = mFilimoAccount.name
        val breadcrumb = ""
        // The non-null assertion requires the fragment to be attached to an activity when the
        // guidance is created.
        val iconUri = ContextCompat.getDrawable(activity!!, R.drawable.ic_profile_white)
        return GuidanceStylist.Guidance(profile, message, breadcrumb, iconUri)
    }

    companion object {
        fun newInstance(): ProfileFragment {
            return ProfileFragment()
        }
    }
}
