package com.melvonex.android.tv.models.entities

import com.google.gson.annotations.SerializedName

/**
 * What the watch button of a title does: play it, show that it is coming, refuse playback, or
 * ask the user to buy or sign in first.
 */
enum class WatchType {
    @SerializedName(value = "watch", alternate = ["WATCH"])
    WATCH,

    @SerializedName(value = "coming_soon", alternate = ["COMING_SOON", "comingsoon"])
    COMING_SOON,

    @SerializedName(value = "forbidden", alternate = ["FORBIDDEN"])
    FORBIDDEN,

    @SerializedName(value = "buy", alternate = ["BUY"])
    BUY,

    @SerializedName(value = "login", alternate = ["LOGIN"])
    LOGIN,
}
