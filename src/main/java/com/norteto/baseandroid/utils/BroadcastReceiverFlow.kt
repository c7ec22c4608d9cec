/*
 * Exposes broadcasts matching a filter as a Flow of Intents, registering the receiver when
 * collection starts and unregistering it when collection ends.
 */
package com.norteto.baseandroid.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

fun Context.flowBroadcasts(intentFilter: IntentFilter): Flow<Intent> {
    // Being a StateFlow, it first gives collectors an empty Intent, and rapid broadcasts may
    // collapse to the latest.
    val flow = MutableStateFlow(Intent())
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            flow.value = intent
        }
    }

    return flow
        .onStart {
            registerReceiver(receiver, intentFilter)
        }
        .onCompletion {
            unregisterReceiver(receiver)
        }
}
