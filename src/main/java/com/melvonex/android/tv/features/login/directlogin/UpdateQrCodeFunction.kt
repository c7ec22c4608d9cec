/*
 * Suspend function object that passes each string straight to the presenter's runUpdateQrCode.
 */
package com.melvonex.android.tv.features.login.directlogin

internal class UpdateQrCodeFunction (
    private val receiver: DirectLoginPresenterDefault,
) : suspend (String) -> Unit {

    override suspend operator fun invoke(value: String) {
        receiver.runUpdateQrCode(value)
    }
}
