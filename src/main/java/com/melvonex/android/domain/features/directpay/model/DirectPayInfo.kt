/*
 * Models the data for a direct-pay screen as nested immutable data classes: a title, a guide of
 * purchase ways with text steps, payment details with image bytes and buttons, and a check URL for
 * confirmation. Each type has an `empty` instance built from empty strings, lists and arrays.
 */
package com.melvonex.android.domain.features.directpay.model

data class DirectPayInfo(val title: String, val guide: Guide, val payInfo: PayInfo, val confirmInfo: ConfirmInfo) {
    companion object {
        /**
         * Built from the nested empty instances, so it holds no purchase ways, no image bytes and
         * no buttons.
         */
        val empty = DirectPayInfo("", Guide.empty, PayInfo.empty, ConfirmInfo.empty)
    }

    data class Guide(val purchaseWays: List<PurchaseWay>) {
        data class PurchaseWay(val title: String, val steps: List<String>) {
            companion object {
                val empty = PurchaseWay("", emptyList())
            }
        }

        companion object {
            val empty = Guide(emptyList())
        }
    }

    data class PayInfo(val base64EncodedImage: ByteArray, val buttons: List<Button>) {
        companion object {
            val empty = PayInfo(ByteArray(0), emptyList())
        }

        data class Button(val title: String,
                          val url: String,
                          val description: String,
                          val refreshTimeInSec: Int) {
            companion object {
                /**
                 * The empty button sets refreshTimeInSec to -1 rather than zero.
                 */
                val empty = Button("", "", "", -1)
            }
        }
    }

    data class ConfirmInfo(val checkUrl: String) {
        companion object {
            val empty = ConfirmInfo("")
        }
    }
}
