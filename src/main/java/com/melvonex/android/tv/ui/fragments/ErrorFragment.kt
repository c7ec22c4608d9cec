/*
 * Shows a leanback error screen whose title, message and button label come from fragment
 * arguments, with string resources as fallbacks. The companion's show replaces a container with a
 * new instance and adds it to the back stack, so both the button and the back key report their
 * outcome as a fragment result under RESULT_KEY and then pop that entry. The back handler is
 * registered in onCreate, removed in onDestroyView and registered again when a new view is
 * created. When debug eligibility holds, a long press on the button opens a dialog offering debug
 * options or a base URL refresh followed by an app restart.
 */
package com.melvonex.android.tv.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.leanback.app.ErrorSupportFragment
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.melvonex.android.core.debug.DebugEligibility
import com.melvonex.android.core.utils.TypefaceHelper
import com.melvonex.android.tv.R
import com.melvonex.android.tv.commons.restartApp
import com.melvonex.android.tv.core.utils.TvDebugHelper
import com.melvonex.android.tv.core.widgets.applyTypeface
import com.talbevio.network.core.utils.BaseUrlProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(ErrorSupportFragment::class)
class ErrorFragment : Hilt_ErrorFragment() {

    @Inject
    lateinit var debugEligibility: DebugEligibility

    @Inject
    lateinit var typefaceHelper: TypefaceHelper

    /**
     * dagger.Lazy defers creating the provider until get() is first called in onRestartClicked.
     */
    @Inject
    lateinit var baseUrlProvider: dagger.Lazy<BaseUrlProvider>

    /**
     * Kept so onDestroyView can remove it; null means no back handler is currently registered.
     */
    private var backPressedCallback: OnBackPressedCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("args:[%s]", arguments)
        super.onCreate(savedInstanceState)
        registerBackCallback()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onDestroyView removed the handler, so a view recreated for the same instance, such as on
        // returning through the back stack, needs a new one.
        if (backPressedCallback == null) registerBackCallback()
        // show stores null for omitted values, so getString returns null and the resource default
        // is used; for example, show(fm, id) gives R.string.error as the title.
        title = arguments?.getString(ARG_TITLE) ?: resources.getString(R.string.error)
        buttonText = arguments?.getString(ARG_BUTTON_TEXT) ?: resources.getString(R.string.dismiss_error)
        message = arguments?.getString(ARG_MESSAGE) ?: resources.getString(R.string.error_message)
        imageDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.lb_ic_sad_cloud)
        setButtonClickListener { v: View -> onRetryClick(v) }
        if (debugEligibility.isEligible()) {
            // Long press on the button opens the network debug options
            view.findViewById<Button>(R.id.button)
                ?.setOnLongClickListener { onButtonLongClick(it) }
            startPostponedEnterTransition()
        }

        applyViewColors()
    }

    override fun onDestroyView() {
        backPressedCallback?.remove()
        backPressedCallback = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Drops the click lambda, which captures this fragment, once the fragment is destroyed.
        buttonClickListener = null
        super.onDestroy()
    }

    fun onRetryClick(@Suppress("unused") view: View) {
        // The listener receives on_retry_clicked = true, while the back key sends on_back_pressed,
        // so the key present tells the two exits apart.
        setFragmentResult(RESULT_KEY, bundleOf(ON_RETRY_CLICKED_KEY to true))
        // Pops the entry added by show, which reverses the replace and brings back the previous
        // fragment.
        parentFragmentManager.popBackStack()
    }

    fun onButtonLongClick(@Suppress("unused") view: View): Boolean {
        showDebugDialog()
        // Returning true consumes the long press so the click does not also fire.
        return true
    }

    private fun registerBackCallback() {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                setFragmentResult(RESULT_KEY, bundleOf(ON_BACK_PRESSED_KEY to true))
                parentFragmentManager.popBackStack()
            }
        }
        // With this fragment as lifecycle owner, the dispatcher enables the handler only while the
        // fragment is started; if no activity is attached, nothing is registered but the field is
        // still set.
        activity?.onBackPressedDispatcher?.addCallback(this, callback)
        backPressedCallback = callback
    }

    fun onTvDebugClicked(@Suppress("UNUSED_PARAMETER") dialog: MaterialDialog, @Suppress("UNUSED_PARAMETER") which: DialogAction) {
        TvDebugHelper.openDebugOptions(requireActivity())
    }

    fun onRestartClicked(@Suppress("UNUSED_PARAMETER") dialog: MaterialDialog, @Suppress("UNUSED_PARAMETER") which: DialogAction) {
        // Runs in the fragment's lifecycle scope, so the refresh and the restart are cancelled if
        // the fragment is destroyed first.
        lifecycleScope.launch {
            baseUrlProvider.get().refresh()
            requireActivity().restartApp()
        }
    }

    /**
     * Needs a created view: before that, view is null and only the drawable tint is applied.
     */
    fun applyViewColors() {
        view?.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.all_default_background_color)
        )

        imageDrawable?.setTint(
            ContextCompat.getColor(requireContext(), R.color.error_fragment_image_color)
        )

        view?.findViewById<TextView?>(R.id.message)?.apply {
            setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.error_fragment_text_color
                )
            )

            // Caps long messages at ten visible lines.
            maxLines = 10
        }

        view?.findViewById<Button?>(R.id.button)?.apply {
            setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.error_fragment_button_color
                )
            )
        }
    }

    fun showDebugDialog() {

        // The positive button opens the debug options, the negative one refreshes the base URL and
        // restarts the app; autoDismiss closes the dialog after either choice.
        MaterialDialog.Builder(requireActivity()).applyTypeface(typefaceHelper).title("Network Debug Options")
            .positiveText("Chuker")
            .negativeText("Remove W7 usage")
            .onPositive { dialog: MaterialDialog, which: DialogAction ->
                onTvDebugClicked(
                    dialog,
                    which
                )
            }
            .onNegative { dialog: MaterialDialog, which: DialogAction ->
                onRestartClicked(
                    dialog,
                    which
                )
            }
            .autoDismiss(true)
            .show()
    }

    companion object {
        const val ARG_TITLE = "arg_title"
        const val ARG_MESSAGE = "arg_message"
        const val ARG_BUTTON_TEXT = "arg_button_text"
        const val RESULT_KEY = "error_fragment_result"
        const val ON_RETRY_CLICKED_KEY = "on_retry_clicked"
        const val ON_BACK_PRESSED_KEY = "on_back_pressed"
        /**
         * Any argument left null falls back to its resource default in onViewCreated; commit
         * schedules the transaction, so the fragment appears once the manager executes it.
         */
        fun show(
            fragmentManager: FragmentManager,
            containerId: Int,
            title: String? = null,
            message: String? = null,
            buttonText: String? = null
        ) {
            fragmentManager.beginTransaction()
                .replace(
                    containerId,
                    ErrorFragment().apply {
                        arguments = Bundle().apply {
                            putString(ARG_TITLE, title)
                            putString(ARG_MESSAGE, message)
                            putString(ARG_BUTTON_TEXT, buttonText)
                        }
                    }
                )
                .addToBackStack(null)
                .commit()
        }
    }
}
