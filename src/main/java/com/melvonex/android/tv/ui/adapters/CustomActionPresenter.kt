/*
 * Draws Leanback Action items as buttons inflated from custom_detail_action. Each button shows
 * label1 as its text and the action's icon on the start side, with an extra text color only in
 * builds where the flag is set.
 */
package com.melvonex.android.tv.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Action
import androidx.leanback.widget.Presenter
import com.melvonex.android.tv.BuildConfig
import com.melvonex.android.tv.R

class CustomActionPresenter : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.custom_detail_action, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        viewHolder: ViewHolder,
        item: Any?,
    ) {
        // These casts are unchecked. The layout root must be a Button and every item must be an
        // Action, otherwise binding throws a ClassCastException.
        val actionButton = viewHolder.view as Button
        val action = item as Action
        // Runs on every bind, even though the result depends only on a build-time flag.
        applyActionColor(actionButton)

        // Only label1 is shown; label2 is not used by this presenter.
        actionButton.text = action.label1

        // Relative drawable to get the support of RTL.
        actionButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
            action.icon,
            null,
            null,
            null,
        )
    }

    /**
     * Colors the action's text when the build flag asks for it.
     */
    private fun applyActionColor(btnAction: Button) {
        // This is a build-time constant, so within one build either every button gets the color or
        // none does. When it is false, the button keeps the layout's own color.
        if (BuildConfig.IS_NARENGI_APP) {
            btnAction.setTextColor(
                ContextCompat.getColor(btnAction.context, R.color.detail_action_color),
            )
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) = Unit
}
