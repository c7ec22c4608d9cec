/*
 * A dialog inflated from its own layout with a logout button and a cancel button. Logout hands off
 * to the injected auth interactor, and cancel backs out through the host activity. The interactor
 * is wrapped in Lazy, so it is created only on the first logout click.
 */
package com.melvonex.android.tv.features.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment
import com.melvonex.android.tv.R
import com.talbevio.network.features.auth.AuthInteractor
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(DialogFragment::class)
@StabilityInferred(parameters = 0)
class LogoutDialogFragment : Hilt_LogoutDialogFragment() {

    @Inject
    lateinit var authInteractor: Lazy<AuthInteractor>

    protected fun logout(v: View) {
        authInteractor.get().logout()
    }

    protected fun cancel(v: View) {
        // Does nothing when the fragment is not attached to an activity.
        activity?.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! makes a layout missing either id fail here with an exception, instead of leaving
        // a button unwired.
        view.findViewById<Button>(R.id.logout)!!.setOnClickListener { this.logout(it) }
        view.findViewById<Button>(R.id.cancel)!!.setOnClickListener { this.cancel(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_logout_layout, container, false)
    }
}
