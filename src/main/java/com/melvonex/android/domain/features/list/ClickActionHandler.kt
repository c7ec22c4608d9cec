/*
 * Contract for turning a click action into an Android Intent, with a nullable result when no
 * Intent is built.
 */
package com.melvonex.android.domain.features.list

import android.content.Intent
import android.view.View
import com.melvonex.android.domain.features.list.models.ClickAction

interface ClickActionHandler {
    /**
     * The view and title default to null, so callers may pass only the click action.
     */
    fun createIntent(
        clickAction: ClickAction,
        sharedElementView: View? = null,
        title: String? = null
    ): Intent?
}
