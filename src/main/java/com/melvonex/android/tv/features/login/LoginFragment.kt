/*
 * Builds the header panel of a leanback guided step. It shows a login prompt while the account
 * manager reports no login, and a profile panel otherwise. Both builders read resources and the
 * context, so they need the fragment to be attached.
 */
package com.melvonex.android.tv.features.login

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist
import com.melvonex.android.tv.R
import com.melvonex.android.tv.models.entities.FilimoAccountManager
import dagger.hilt.android.AndroidEntryPoint
import java.net.URL

@AndroidEntryPoint(GuidedStepSupportFragment::class)
@StabilityInferred(parameters = 1)
class LoginFragment : Hilt_LoginFragment() {

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        // The login state is read each time guidance is created, so the panel matches the state at
        // that moment.
        return if (!FilimoAccountManager.isLoggedIn) {
            createLoginGuidance()
        } else {
            createProfileGuidance()
        }
    }

    fun createLoginGuidance(): GuidanceStylist.Guidance {
        val title = getString(R.string.login)
        // Only the host of the fixed URL is kept, without its scheme or path, and "/activate" is
        // appended. A host h gives h/activate, which fills the placeholder in the description
        // string.
        val activationAddress = URL("https://www.tvservice.example/api/").host + "/activate"
        val description = requireContext().getString(R.string.new_login_description, activationAddress)
        val breadcrumb = ""
        val iconDrawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_login_white)
        return GuidanceStylist.Guidance(title, description, breadcrumb, iconDrawable)
    }

    fun createProfileGuidance(): GuidanceStylist.Guidance {
        val title = getString(R.string.app_name)
        val description = getString(R.string.profile_text)
        val breadcrumb = ""
        val iconDrawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_profile_white)
        return GuidanceStylist.Guidance(title, description, breadcrumb, iconDrawable)
    }
}
