/*
 * Builds a leanback guided-step screen whose guidance shows a subscription title, a browser hint
 * and a QR drawable. Once the view exists, onViewCreated calls hideGuidanceExtras. That method
 * first fills the code text view through setPaymentText, then hides the code title and the actions
 * root. setPaymentText needs the injected typefaceHelper and a non-null view, and both are in
 * place from onViewCreated onward.
 */
package com.melvonex.android.tv.ui.fragments

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedActionsStylist

import com.melvonex.android.core.utils.TypefaceHelper
import com.melvonex.android.tv.R
import com.melvonex.android.tv.widgets.PaddingBackgroundColorSpan

import dagger.hilt.android.AndroidEntryPoint

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan

import java.net.URL

import javax.inject.Inject

@AndroidEntryPoint(GuidedStepSupportFragment::class)
@StabilityInferred(parameters = 0)
class SubscriptionFragment : Hilt_SubscriptionFragment() {
    @Inject
    lateinit var typefaceHelper: TypefaceHelper
    /**
     * The QR drawable is passed as the guidance icon, so it appears next to the title and
     * description.
     */
    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        val title: String = getString(R.string.subscribe_or_extend)
        val description = getString(R.string.open_in_browser)
        return GuidanceStylist.Guidance(
            title, description, "",
            ContextCompat.getDrawable(requireContext(), R.drawable.subscription_qr)
        )
    }

    override fun onCreateGuidanceStylist(): GuidanceStylist {
        return super.onCreateGuidanceStylist()
    }

    override fun getGuidedActionsStylist(): GuidedActionsStylist {
        return super.getGuidedActionsStylist()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideGuidanceExtras()
    }

    fun setPaymentText() {
        val url = URL("https://www.vod-platform.example/api/")
        // Only the host of the parsed URL is kept, followed by "/payment"; its scheme and path are
        // dropped.
        val payment_url = "${url.host}/payment"
        val padding = (resources.getDimension(R.dimen.guided_verify_code_padding)).toInt()
        val rotationString = payment_url
        val verificationCodeSpannable = SpannableString(rotationString)
        // Both spans run from 0 to the string's length, so the background and the bold face cover
        // every character. SPAN_EXCLUSIVE_EXCLUSIVE keeps them from growing over text inserted at
        // either end.
        verificationCodeSpannable.setSpan(
            PaddingBackgroundColorSpan(
                ContextCompat.getColor(requireContext(), R.color.search_opaque),
                15
            ),
            0,
            verificationCodeSpannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        verificationCodeSpannable.setSpan(
            CalligraphyTypefaceSpan(typefaceHelper.boldTypeface),
            0,
            rotationString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // view is null outside the fragment's view lifecycle, and then the text view is left
        // untouched.
        val guidanceDescriptionCode =
            view?.findViewById<TextView>(R.id.guidance_description_code)
        guidanceDescriptionCode?.also {
            it.text = verificationCodeSpannable
            it.setTextColor(Color.BLACK)
            // Horizontal padding is twice the vertical padding. For example, a 10 px dimension
            // gives 20 px left and right and 10 px top and bottom.
            it.setPadding(padding * 2, padding, padding * 2, padding)
            it.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                it.resources.getDimension(R.dimen.guided_verify_code_text_size)
            )
            it.visibility = View.VISIBLE
        }
    }

    fun hideGuidanceExtras() {
        setPaymentText()
        view?.findViewById<TextView>(R.id.guidance_description_code_title)
            ?.visibility = View.GONE
        view?.findViewById<View>(R.id.action_fragment_root)?.visibility = View.GONE
    }


    companion object {
        fun newInstance(): SubscriptionFragment {
            return SubscriptionFragment()
        }
    }

}
