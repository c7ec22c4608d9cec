/*
 * Starts the recommendation worker through TvUtil once the device reports boot completed.
 */
package com.melvonex.android.tv.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.melvonex.android.tv.utils.TvUtil

class RecommendationBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) return
        // A substring match on the action name; any other broadcast is ignored.
        if (intent?.action?.contains(Intent.ACTION_BOOT_COMPLETED) == true) {
            TvUtil.startRecommendationWorker2(context)
        }
    }
}
