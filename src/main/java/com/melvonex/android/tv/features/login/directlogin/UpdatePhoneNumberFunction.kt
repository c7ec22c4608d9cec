/*
 * Suspend function object that passes each string straight to the presenter's
 * runUpdatePhoneNumber.
 */
package com.melvonex.android.tv.features.login.directlogin

internal class UpdatePhoneNumberFunction (
    private val receiver: DirectLoginPresenterDefault,
) : suspend (String) -> Unit {

    override suspend operator fun invoke(value: String) {
        receiver.runUpdatePhoneNumber(value)
    }
}
