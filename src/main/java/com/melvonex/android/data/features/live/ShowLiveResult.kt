/*
 * Holds one live result; every field except liveId has a default.
 */
package com.melvonex.android.data.features.live

data class ShowLiveResult(
    val isLoading: Boolean = false,
    val title: String = "",
    val url: String = "",
    val liveMessage: String = "",
    val throwable: Throwable? = null,
    val liveId: String,
) {
    companion object {
        /**
         * Starting value with the fixed id "init".
         */
        val initial = ShowLiveResult(liveId = "init")
    }
}
