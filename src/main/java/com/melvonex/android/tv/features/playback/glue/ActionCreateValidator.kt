/*
 * Lets callers decide, for each Action, whether it may be created, where true means it is allowed.
 */
package com.melvonex.android.tv.features.playback.glue

import androidx.leanback.widget.Action

interface ActionCreateValidator {
    fun validate(action: Action): Boolean
}
