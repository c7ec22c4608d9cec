/*
 * Pairs two alert messages, each with title, description, duration and icon.
 */
package com.melvonex.android.domain.features.watch.models

data class WatchAlerts(val ispMessage: Alert, val serverMessage: Alert) {

    data class Alert(
        val title: String,
        val description: String,
        val durationMillis: Long,
        val iconUrl: String
    ) {

        companion object {
            val EMPTY = Alert("", "", 0L, "")

            /**
             * Returns the same EMPTY instance, so both names compare equal and identical.
             */
            val empty: Alert
                get() = EMPTY
        }
    }
}
