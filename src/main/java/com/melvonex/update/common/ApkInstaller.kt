/*
 * Contract for installing a downloaded APK: callers set the path and forced flag, check or request
 * install permission, then install, observing progress through State.
 */
package com.melvonex.update.common

import kotlinx.coroutines.flow.Flow

interface ApkInstaller {
    val state: Flow<State>

    fun setForcedUpdate(isForced: Boolean)

    fun setApkFilePath(apkFilePath: String)

    fun canInstallPackages(): Boolean

    fun openInstallPermissionSettings()

    fun installApk(filePath: String)

    data class State(
        val apkInstallState: ApkInstallState,
        val apkFilePath: String = "",
        val isForcedUpdate: Boolean = false,
        val apkInstallException: Exception? = null,
    ) {
        // Read-only alias of apkInstallState.
        val installState: ApkInstallState
            get() = apkInstallState
    }
}
