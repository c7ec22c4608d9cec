/*
 * Models the account payload as nested immutable records: an icon block with avatar images and a
 * subscription state, and a state block holding a description text. Every field is nullable, so a
 * key missing from the JSON leaves that field null instead of failing the parse.
 */
package com.talbevio.network.features.account

import com.talbevio.network.features.subscription.NetworkSubscriptionState
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkAccountInfo(
    @Json(name = "profile_icon_info") val iconInfo: IconInfo?,
    @Json(name = "profile_state_info") val stateInfo: StateInfo?,
) {

    @JsonClass(generateAdapter = true)
    data class IconInfo(
        @Json(name = "pic") val avatar: Image?,
        @Json(name = "type") val subscriptionState: NetworkSubscriptionState?,
    ) {

        /**
         * The same avatar in three sizes, keyed s, m and b.
         */
        @JsonClass(generateAdapter = true)
        data class Image(
            @Json(name = "s") val smallUrl: String?,
            @Json(name = "m") val mediumUrl: String?,
            @Json(name = "b") val largeUrl: String?,
        )
    }

    @JsonClass(generateAdapter = true)
    data class StateInfo(
        @Json(name = "descr") val description: NetworkDescription?,
    ) {

        @JsonClass(generateAdapter = true)
        data class NetworkDescription(
            @Json(name = "text") val text: String?,
        )
    }
}
