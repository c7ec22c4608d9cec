/*
 * Models the direct-pay screen returned by getInfo: a title, guide text listing purchase ways with
 * their steps, a QR image with action buttons, and a confirmation block holding a check URL. Every
 * property is nullable, so a missing JSON key leaves null rather than failing. Each *Value getter
 * simply returns its backing property.
 */
package com.talbevio.network.features.directpay

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkDirectPayInfo(

    @Json(name = "title")
    val title: String?,

    @Json(name = "section_text")
    val guide: NetworkGuide?,

    @Json(name = "section_img")
    val payInfo: NetworkPayInfo?,

    @Json(name = "extra")
    val confirmInfo: NetworkConfirmInfo?
) {
    val titleValue: String?
        get() = title

    val guideValue: NetworkGuide?
        get() = guide

    val payInfoValue: NetworkPayInfo?
        get() = payInfo

    val confirmInfoValue: NetworkConfirmInfo?
        get() = confirmInfo

    /**
     * Read from "section_text". Its "text" array holds one entry per purchase way, each a title
     * plus an ordered list of step strings taken from "description".
     */
    @JsonClass(generateAdapter = true)
    data class NetworkGuide(

        @Json(name = "text")
        val purchaseWays: List<NetworkPurchaseWay>?

    ) {
        val purchaseWaysValue: List<NetworkPurchaseWay>?
            get() = purchaseWays

        @JsonClass(generateAdapter = true)
        data class NetworkPurchaseWay(

            @Json(name = "title")
            val title: String?,

            @Json(name = "description")
            val steps: List<String>?

        ) {
            val titleValue: String?
                get() = title

            val stepsValue: List<String>?
                get() = steps
        }
    }

    @JsonClass(generateAdapter = true)
    data class NetworkPayInfo(

        @Json(name = "img")
        val image: NetworkImage?,

        @Json(name = "btns")
        val buttons: List<NetworkButton>?

    ) {
        val imageValue: NetworkImage?
            get() = image

        val buttonsValue: List<NetworkButton>?
            get() = buttons

        /**
         * The "value" string is stored as received; nothing here decodes it into an image.
         */
        @JsonClass(generateAdapter = true)
        data class NetworkImage(

            @Json(name = "value")
            val base64EncodedQrCodeImage: String?

        )

        /**
         * One action under "btns": label, key and description strings plus an integer
         * "link_timer". Any of them may be null when the server omits it.
         */
        @JsonClass(generateAdapter = true)
        data class NetworkButton(

            @Json(name = "link_text")
            val title: String?,

            @Json(name = "link_key")
            val url: String?,

            @Json(name = "link_desc")
            val description: String?,

            @Json(name = "link_timer")
            val refreshTimeInSec: Int?

        ) {
            val titleValue: String?
                get() = title

            val urlValue: String?
                get() = url

            val descriptionValue: String?
                get() = description

            val refreshTimeInSecValue: Int?
                get() = refreshTimeInSec
        }
    }

    /**
     * Wraps the "extra" object; only its "check_url" is kept, and other keys are skipped during
     * parsing.
     */
    @JsonClass(generateAdapter = true)
    data class NetworkConfirmInfo(

        @Json(name = "check_url")
        val checkUrl: String?

    ) {
        val checkUrlValue: String?
            get() = checkUrl
    }
}
