/*
 * Custom leanback title view that shows only a text title. It has no search affordance and ignores
 * visibility flags from the browse fragment.
 */
package com.melvonex.android.tv.features.vitrine

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.TitleViewAdapter
import com.melvonex.android.tv.databinding.GridVitrineTitleViewBinding

class GridVitrineTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs),
    TitleViewAdapter.Provider {

    /**
     * This adapter is initialized before binding. That works because its methods read binding only
     * when called, which must not happen during construction.
     */
    private val titleViewAdapter: TitleViewAdapter = object : TitleViewAdapter() {

        // Returning null means the browse fragment has no search view to focus or show.
        override fun getSearchAffordanceView(): Nothing? {
            return null
        }

        override fun setOnSearchClickedListener(listener: View.OnClickListener?) {
        }

        override fun setTitle(titleText: CharSequence?) {
            binding.title.text = titleText
        }

        override fun getTitle(): CharSequence? {
            return binding.title.text
        }

        // The flags are ignored, so the title stays visible whatever state the browse fragment
        // reports.
        override fun updateComponentsVisibility(flags: Int) {

        }
    }

    private val binding = GridVitrineTitleViewBinding.inflate(LayoutInflater.from(context), this, true)

    override fun getTitleViewAdapter(): TitleViewAdapter {
        return titleViewAdapter
    }
}
