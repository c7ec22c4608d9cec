/*
 * Compound view that inflates the midroll alert layout, drives its countdown progress bar and
 * shows each progress value as text. Set the maximum before pushing progress, because the bar
 * clamps progress to its max.
 */
package com.melvonex.shared.features.player.ad

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.melvonex.android.core.extensions.inflateLayout
import com.melvonex.shared.features.R

class MidrollAlertView : LinearLayout {
    private lateinit var countdownText: TextView
    private lateinit var countdownProgressBar: ProgressBar

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    /**
     * Both constructors call this, so the lateinit fields are assigned before any other member
     * reads them. The !! calls throw if the layout lacks either id.
     */
    fun initViews() {
        val view = inflateLayout(R.layout.midroll_alert_view, true)
        countdownText = view.findViewById<TextView>(R.id.countdown_text_view)!!
        countdownProgressBar = view.findViewById<ProgressBar>(R.id.countdown_progress_bar)!!
    }

    val max: Int
        get() = countdownProgressBar.max

    fun setMaxProgress(maxProgress: Int) {
        countdownProgressBar.max = maxProgress
    }

    /**
     * The animated overload exists only from API 24, and older versions jump straight to the
     * value. The text shows the raw number, e.g. 7 for progress 7 of max 10.
     */
    fun setProgress(progress: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            countdownProgressBar.setProgress(progress, true)
        } else {
            countdownProgressBar.progress = progress
        }
        countdownText.text = progress.toString()
    }
}
