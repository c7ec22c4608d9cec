package com.melvonex.android.tv.models.entities

import com.google.gson.annotations.SerializedName

/**
 * The answer to polling a sign-in code: once the code is confirmed on another device the
 * attributes carry the account and its JWT; until then [Attributes.type] is "error".
 */
data class VerifyCodeCheckResponse(
    @SerializedName("data") val data: Data?,
) {
    data class Data(
        @SerializedName("attributes") val attributes: Attributes?,
    )

    data class Attributes(
        @SerializedName("type") val type: String?,
        @SerializedName("username") val username: String?,
        @SerializedName("ltoken") val ltoken: String?,
        @SerializedName("jwt") val jwt: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("email") val email: String?,
        @SerializedName("mobile_number") val mobile_number: String?,
        @SerializedName("display_name") val display_name: String?,
    )
}
