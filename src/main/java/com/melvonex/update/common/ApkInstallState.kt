package com.melvonex.update.common

/**
 * Where the install of a downloaded APK stands.
 */
enum class ApkInstallState {
    PENDING,
    INSTALL_PERMISSION_REQUESTED,
    INSTALL_PERMISSION_NOT_GRANTED,
    INSTALL_PACKAGE_REQUESTED,
    USER_DID_NOT_INSTALL,
    FAILED,
}
