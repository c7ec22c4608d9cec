/*
 * Provides the custom title bar for the buy screen. It inflates its layout into itself and exposes
 * a TitleViewAdapter, so Leanback's title calls reach the bound text view. There is no search
 * affordance, and search listeners and visibility flags are ignored.
 */
package com.melvonex.android.tv.features.subscription

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.TitleViewAdapter
import com.melvonex.android.tv.databinding.BuySubscriptionTitleViewBinding

class BuySubscriptionTitleView
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
    ) : ConstraintLayout(context, attrs),
        TitleViewAdapter.Provider {
        // Attaches to this ConstraintLayout at construction, so the text view exists before any
        // adapter call.
        private val binding =
            BuySubscriptionTitleViewBinding.inflate(LayoutInflater.from(context), this, true)
        private val titleViewAdapter =
            object : TitleViewAdapter() {
                override fun getSearchAffordanceView(): View? = null

                override fun setTitle(titleText: CharSequence?) {
                    // This is where the fragment's setTitle text ends up.
                    binding.textViewBuySubscriptionTitleViewText.text = titleText
                }

                override fun getTitle(): CharSequence? = binding.textViewBuySubscriptionTitleViewText.text

                override fun setOnSearchClickedListener(listener: View.OnClickListener?) {}

                override fun updateComponentsVisibility(flags: Int) {}
            }

        override fun getTitleViewAdapter(): TitleViewAdapter = titleViewAdapter
    }
