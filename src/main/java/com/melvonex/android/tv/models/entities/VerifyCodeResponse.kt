package com.melvonex.android.tv.models.entities

import com.google.gson.annotations.SerializedName

/**
 * A new sign-in code and the QR link that opens its confirmation page.
 */
data class VerifyCodeResponse(
    @SerializedName("attributes") val attributes: Attributes?,
) {
    data class Attributes(
        @SerializedName("code") val code: String?,
        @SerializedName("qr_url") val qrURL: String?,
    )
}
