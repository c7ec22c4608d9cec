package com.melvonex.android.tv.features.login.directlogin

/**
 * The number stays locked while the countdown is running or a request is loading.
 */
fun DirectLoginContract.State.enableEditNumber(): Boolean {
    return countDown.remaining == 0 && !isLoading
}

// A complete phone number has exactly 11 digits.
fun DirectLoginContract.State.isPhoneNumberValid(): Boolean {
    return phoneNumber.length == 11
}
