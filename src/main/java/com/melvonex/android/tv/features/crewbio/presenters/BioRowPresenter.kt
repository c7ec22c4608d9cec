/*
 * Renders a bio row as one bold text view with no header, showing at most three lines of the bio
 * and ellipsizing the rest. Binding sets the text and a click handler that forwards the click to
 * the view holder's item-clicked listener, and unbinding removes that handler so a recycled view
 * keeps no stale click.
 */
package com.melvonex.android.tv.features.crewbio.presenters

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.RowPresenter
import com.melvonex.android.core.utils.TypefaceHelper
import com.melvonex.android.tv.features.crewbio.rows.BioRow

class BioRowPresenter(
	val typefaceHelper: TypefaceHelper,
) : RowPresenter() {

	init {
		// Clearing the header presenter means no header view is created above the bio text.
		headerPresenter = null
	}

	override fun onUnbindRowViewHolder(vh: ViewHolder) {
		super.onUnbindRowViewHolder(vh)
		(vh.view as TextView).setOnClickListener(null)
	}

	private fun createTextView(context: Context): TextView {
		return TextView(context).apply {
			textSize = BIO_TEXT_SIZE
			maxLines = BIO_TEXT_MAX_LINES
			ellipsize = TextUtils.TruncateAt.END
			gravity = Gravity.START
			setPadding(50, 0, 100, 50)
			layoutParams = ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT,
			)
			typeface = typefaceHelper.boldTypeface
		}
	}

	override fun createRowViewHolder(parent: ViewGroup): ViewHolder {
		return ViewHolder(createTextView(parent.context!!))
	}

	override fun isUsingDefaultSelectEffect(): Boolean {
		return false
	}

	override fun onBindRowViewHolder(vh: ViewHolder, item: Any) {
		// Any item other than a BioRow fails here with an IllegalArgumentException whose message
		// includes the item.
		require(item is BioRow) { "but was $item" }
		val textView = (vh.view as TextView)
		textView.text = item.bio.text
		textView.setOnClickListener { onRowClick(vh, item) }
	}

	private fun onRowClick(
		vh: ViewHolder,
		item: Any,
	) {
		// The row's own holder is passed as the item view holder, its row view holder as the row
		// holder, and the row argument is null.
		vh.onItemViewClickedListener.onItemClicked(vh, item, getRowViewHolder(vh), null)
	}

	companion object {
		private const val BIO_TEXT_SIZE = 18F
		private const val BIO_TEXT_MAX_LINES = 3
	}
}
