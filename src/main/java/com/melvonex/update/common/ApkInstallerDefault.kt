/*
 * Installs an APK through the system installer while tracking progress in one MutableStateFlow of
 * ApkInstaller.State, which every setter and action changes with copy. Both installApk and
 * openInstallPermissionSettings start another activity after or around recording a requested
 * state. As a lifecycle observer, onResume reads that state when the user returns, then retries
 * the install, reopens settings, or records the outcome.
 */
package com.melvonex.update.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.content.FileProvider
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

class ApkInstallerDefault(
    private val context: Context
) : ApkInstaller, DefaultLifecycleObserver {

    /**
     * Starts PENDING with an empty path and not forced; update applies each change atomically
     * against the current value.
     */
    private val stateFlow = MutableStateFlow(
        ApkInstaller.State(
            apkInstallState = ApkInstallState.PENDING,
        )
    )
    override val state: Flow<ApkInstaller.State>
        get() = stateFlow.asStateFlow()

    val filePath: String
        get() = stateFlow.value.apkFilePath

    private fun isForcedUpdate() = stateFlow.value.isForcedUpdate

    override fun setForcedUpdate(isForced: Boolean) {
        stateFlow.update {
            it.copy(isForcedUpdate = isForced)
        }
    }

    override fun setApkFilePath(apkFilePath: String) {
        stateFlow.update {
            it.copy(apkFilePath = apkFilePath)
        }
    }

    override fun canInstallPackages(): Boolean = context.isPackageInstallAllowed()

    override fun openInstallPermissionSettings() {
        context.startActivity(
            Intent(
                Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:${context.packageName}")
            ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        // Recorded after launching settings so that onResume, on return, knows to check the
        // permission again.
        stateFlow.update {
            it.copy(apkInstallState = ApkInstallState.INSTALL_PERMISSION_REQUESTED)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        val apkInstallState = stateFlow.value.apkInstallState
        Timber.d("onResume(), filePath[%s], apkInstallState=[%s]", filePath, apkInstallState)
        // Without a path there is nothing to install or retry, so the state is left unchanged.
        if (filePath.isEmpty()) {
            return
        }
        when (apkInstallState) {
            // Back from the permission screen: install if now allowed, reopen settings if the
            // update is forced, otherwise record that permission was not granted.
            ApkInstallState.INSTALL_PERMISSION_REQUESTED -> {
                if (canInstallPackages()) {
                    installApk(filePath)
                } else if (isForcedUpdate()) {
                    openInstallPermissionSettings()
                } else {
                    stateFlow.update {
                        it.copy(apkInstallState = ApkInstallState.INSTALL_PERMISSION_NOT_GRANTED)
                    }
                }
            }

            // Resuming while still in this state is taken to mean the installer was left without
            // installing.
            ApkInstallState.INSTALL_PACKAGE_REQUESTED -> {
                stateFlow.update {
                    it.copy(apkInstallState = ApkInstallState.USER_DID_NOT_INSTALL)
                }
            }

            else -> Unit
        }
    }

    override fun installApk(filePath: String) {
        stateFlow.update {
            it.copy(apkFilePath = filePath)
        }
        val file = File(filePath)
        Timber.d("install(), fileapkPathPath:[%s].exists():[%b]", filePath, file.exists())
        try {
            val promptInstall = Intent(Intent.ACTION_VIEW)
            val authority = context.packageName + ".provider"
            val uri: Uri
            // From API 24 a file URI cannot be handed to another app, so a FileProvider content
            // URI under packageName.provider is used with read permission granted.
            if (isNougatOrLater()) {
                promptInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                uri = FileProvider.getUriForFile(context, authority, file)
            } else {
                uri = Uri.fromFile(file)
            }
            promptInstall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setDataAndType(uri, "application/vnd.android.package-archive")
            // Set before startActivity so the next onResume sees it; if startActivity throws, the
            // catch replaces it with FAILED.
            stateFlow.update {
                it.copy(apkInstallState = ApkInstallState.INSTALL_PACKAGE_REQUESTED)
            }
            context.startActivity(promptInstall)
        } catch (e: Exception) {
            Timber.e(e, " while installing apk")
            stateFlow.update {
                it.copy(
                    apkInstallState = ApkInstallState.FAILED,
                    apkInstallException = e,
                )
            }
        }
    }
}
