/*
 * Shows the app-update flow on Android as MaterialDialog dialogs (update offers, download
 * progress, download errors and the install prompt) and reports each button press or cancel to the
 * UpdateHandler from getUpdateHandler. The handler is fetched again at every click, so a null
 * handler turns the click into a no-op. Two dialog slots are kept: updateAvailableDialog for
 * offers, and downloadDialog, shared by the progress and error dialogs. Installing is a small
 * state machine: confirming the prompt records the APK path and opens either the installer or the
 * unknown-sources settings screen, and resumeUpdate continues from installState, with forced
 * deciding whether to retry.
 */
package com.melvonex.update.common

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.provider.Settings
import android.widget.Toast

import androidx.core.content.FileProvider

import com.afollestad.materialdialogs.MaterialDialog

import java.io.File

import timber.log.Timber
import com.melvonex.android.tv.R

/**
 * isDebuggable adds a neutral button to offer dialogs and lets forced offers still be cancelled.
 */
class UpdateUiDefault(
    val activityContext: Context,
    private val isDebuggable: Boolean,
    private val regularTypeface: Typeface,
    private val mediumTypeface: Typeface,
    private val getUpdateHandler: () -> UpdateHandler?
) : UpdateUiManager {

    /**
     * Its isShowing check in showStoreUpdate and showFileUpdate keeps a second offer from stacking
     * on a visible one.
     */
    private var updateAvailableDialog: MaterialDialog? = null
    /**
     * Shared by the indeterminate, determinate and error dialogs, so showing one of them takes the
     * slot from the others.
     */
    private var downloadDialog: MaterialDialog? = null

    /**
     * Null until the first install attempt; handleUpdateOnResume acts only on
     * INSTALL_PERMISSION_REQUESTED and INSTALL_PACKAGE_REQUESTED.
     */
    private var installState: ApkInstallState? = null

    /**
     * Set only by promptImmediateUpdateInstall; while it is null or empty, resuming does nothing.
     */
    private var pendingUpdateApkPath: String? = null
    private var forced = false

    /**
     * Dismisses whichever dialogs exist; the fields keep their references.
     */
    override fun onDestroyView() {
        Timber.i("onDestroyView(), updateAvailableDialog=%s.isShowing=%s", updateAvailableDialog, updateAvailableDialog?.isShowing)
        updateAvailableDialog?.dismiss()
        downloadDialog?.dismiss()
    }

    override fun dismissDownloadDialog() {
        downloadDialog?.dismiss()
    }

    override fun resumeUpdate() {
        handleUpdateOnResume()
    }

    override fun showStoreUpdate(
        changelog: String,
        isForced: Boolean,
        storeUrl: String,
        version: String
    ) {
        // A repeated call while the offer is visible keeps the current dialog and its callbacks.
        if (updateAvailableDialog?.isShowing == true) {
            return
        }
        Timber.d("showStoreUpdate(), storeUrl=%s", storeUrl)
        // Both the Cancel button and back/outside cancel report onUpdateCancelled; the positive
        // button passes storeUrl to onStoreUpdateAccepted.
        updateAvailableDialog = createBaseDialogBuilder(changelog, isForced, version)
            .onNegative({ _, _ -> this@UpdateUiDefault.onStoreUpdateDismissed() })
            .cancelListener { this@UpdateUiDefault.onStoreUpdateCancelled() }
            .onPositive(
                { _, _ ->
                    this@UpdateUiDefault.onStoreUpdateConfirmed(storeUrl)
                }
            )
            .positiveFocus(true)
            .show()
    }

    override fun setForced(isForced: Boolean) {
        this.forced = isForced
    }

    /**
     * Closes any progress dialog first; the prompt cannot be cancelled, so the user must pick
     * install or cancel, and an empty changelog falls back to update_ready_to_install.
     */
    override fun showInstallPrompt(filePath: String, updateChangelog: String) {
        downloadDialog?.dismiss()
        MaterialDialog.Builder(activityContext)
            .title(R.string.update_title)
            .content(updateChangelog.takeIf { it.isNotEmpty() }
                ?: activityContext.getString(R.string.update_ready_to_install))
            .positiveText(R.string.update_install_it)
            .negativeText(R.string.update_cancel)
            .onNegative({ _, _ ->
                this@UpdateUiDefault.onInstallDeclined()
            })
            .onPositive({ _, _ ->
                this@UpdateUiDefault.onInstallConfirmed(filePath)
            })
            .cancelable(false)
            .positiveFocus(true)
            .typeface(mediumTypeface, regularTypeface)
            .show()
    }


    override fun showToast(message: String) {
        Toast.makeText(activityContext, message, Toast.LENGTH_LONG).show()
    }

    override fun showDownloadProgress(
        currentProgress: Int,
        maxProgress: Int,
        progress: Float
    ) {
        // If no progress dialog is visible, an indeterminate one is opened first, so the check
        // below always finds a dialog.
        if (downloadDialog == null || downloadDialog?.isShowing != true) {
            showDownloadDialog()
        }
        // The first call after an indeterminate dialog swaps it for a bar from 0 to maxProgress.
        // For example, (10, 100) builds a 0..100 bar at 10, and a later (20, 100) only moves it to
        // 20.
        if (downloadDialog?.isIndeterminateProgress == true) {
            downloadDialog?.dismiss()
            downloadDialog = MaterialDialog.Builder(activityContext)
                .content(R.string.update_downloading_update)
                .cancelable(false)
                .progress(false, maxProgress, false)
                .negativeText(R.string.update_cancel)
                .negativeFocus(true)
                .onNegative({ _, _ ->
                    this@UpdateUiDefault.onProgressCancel()
                })
                .typeface(mediumTypeface, regularTypeface)
                .build()
            downloadDialog?.show()
        }
        // The bar keeps the maxProgress it was built with, so a later change in maxProgress is not
        // applied.
        downloadDialog?.setProgress(currentProgress)
    }

    override fun clearDialogs() {
    }

    override fun showDownloadDialog() {
        // Cancel reports onUpdateDenied, the same as cancelling the determinate bar.
        downloadDialog = MaterialDialog.Builder(activityContext)
            .progress(true, 0)
            .content(R.string.update_downloading_update)
            .progressIndeterminateStyle(true)
            .cancelable(false)
            .negativeText(R.string.update_cancel)
            .negativeFocus(true)
            .onNegative({ _, _ ->
                this@UpdateUiDefault.onDownloadCancel()
            })
            .typeface(mediumTypeface, regularTypeface)
            .build()
        downloadDialog?.show()
    }

    override fun showFileUpdate(
        changelog: String,
        isForced: Boolean,
        storeUrl: String,
        isAutoInstall: Boolean,
        version: String
    ) {
        Timber.d("showFileUpdate(), storeUrl=%s", storeUrl)
        if (updateAvailableDialog?.isShowing == true) {
            return
        }

        // The neutral callback only fires when isDebuggable gave the builder neutral text in
        // createBaseDialogBuilder.
        updateAvailableDialog = createBaseDialogBuilder(changelog, isForced, version)
            .cancelListener { this@UpdateUiDefault.onFileUpdateCancelled() }
            .onNegative({ _, _ ->
                this@UpdateUiDefault.onFileUpdateDismiss()
            })
            .onPositive({ _, _ ->
                this@UpdateUiDefault.onFileUpdateDownload(storeUrl)
            })
            .onNeutral({ _, _ -> this@UpdateUiDefault.onFileUpdateAlternate() })
            .positiveFocus(true)
            .typeface(mediumTypeface, regularTypeface)
            .show()
    }

    override fun showDownloadError(message: String) {
        downloadDialog?.dismiss()
        // "Try again" reports onUpdateRetried and Cancel reports onUpdateDenied, so the handler
        // decides whether to download again.
        downloadDialog = MaterialDialog.Builder(activityContext)
            .title(R.string.update_title)
            .content(message)
            .cancelable(false)
            .typeface(mediumTypeface, regularTypeface)
            .positiveText(R.string.update_try_again)
            .positiveFocus(true)
            .negativeText(R.string.update_cancel)
            .onPositive({ _, _ ->
                this@UpdateUiDefault.onErrorRetry()
            })
            .onNegative({ _, _ ->
                this@UpdateUiDefault.onErrorCancel()
            })
            .build()
        downloadDialog?.show()
    }

    /**
     * Cancelling a download, declining the install or cancelling after an error all report
     * onUpdateDenied, while dismissing an offer reports onUpdateCancelled.
     */
    private fun onProgressCancel() = getUpdateHandler()?.onUpdateDenied()

    private fun onInstallDeclined() = getUpdateHandler()?.onUpdateDenied()

    private fun onInstallConfirmed(filePath: String) {
        promptImmediateUpdateInstall(filePath)
    }

    private fun onErrorRetry() = getUpdateHandler()?.onUpdateRetried()

    private fun onErrorCancel() = getUpdateHandler()?.onUpdateDenied()

    private fun onDownloadCancel() = getUpdateHandler()?.onUpdateDenied()

    private fun onStoreUpdateDismissed() = getUpdateHandler()?.onUpdateCancelled()

    private fun onStoreUpdateCancelled() = getUpdateHandler()?.onUpdateCancelled()

    private fun onFileUpdateCancelled() = getUpdateHandler()?.onUpdateCancelled()

    private fun onFileUpdateDismiss() = getUpdateHandler()?.onUpdateCancelled()

    private fun onStoreUpdateConfirmed(storeUrl: String) =
        getUpdateHandler()?.onStoreUpdateAccepted(storeUrl)

    private fun onFileUpdateDownload(url: String) = getUpdateHandler()?.onUpdateAccepted(url)

    /**
     * Reached only through the neutral button, so only on debuggable builds; it passes a fixed
     * address to onUpdateAccepted.
     */
    private fun onFileUpdateAlternate() =
        getUpdateHandler()?.onUpdateAccepted("https://www.dl.farsroid.com/game/RACE-1.1.39(www.Farsroid.com).apk")

    private fun createBaseDialogBuilder(
        changelog: String,
        isForced: Boolean,
        version: String
    ): MaterialDialog.Builder {
        Timber.v("createBaseUpdateDialogBuilder(), changelog=%s, version=%s", changelog, version)

        // An empty changelog falls back to the update_message string.
        val builder = MaterialDialog.Builder(activityContext)
            .title(R.string.update_title)
            .content(changelog.takeIf { it.isNotEmpty() }
                ?: activityContext.getString(R.string.update_message))

        // A forced offer gets no Cancel button.
        if (isForced.not()) {
            builder.negativeText(R.string.update_cancel)
        }
        if (version.isNotEmpty()) {
            // A non-empty version goes into update_to_version, for example "2.3"; otherwise the
            // generic update_download label is used.
            builder.positiveText(builder.context.getString(R.string.update_to_version, version))
        } else {
            builder.positiveText(R.string.update_download)
        }

        if (isDebuggable) {
            builder.neutralText("Random APK")
        }

        // Cancelable is false only when the offer is forced and the build is not debuggable:
        // forced with a release build is false, forced with a debug build is true, and unforced is
        // true.
        return builder.typeface(mediumTypeface, regularTypeface)
            .positiveFocus(true)
            .cancelable(isForced.not() || isDebuggable)
    }

    private fun handleUpdateOnResume() {
        Timber.d(
            "handleUpdateOnResume(), pendingUpdateApkPath[%s], installUpdateRequestStatus=[%s]",
            pendingUpdateApkPath, installState
        )
        // No recorded path means no install was started, so there is nothing to continue.
        if (pendingUpdateApkPath.isNullOrEmpty()) {
            return
        }
        when (installState) {
            // Back from the permission screen, the install is retried when it is allowed or
            // forced, and the retry's result becomes the new state. Otherwise
            // INSTALL_PERMISSION_NOT_GRANTED is stored, which later resumes ignore.
            ApkInstallState.INSTALL_PERMISSION_REQUESTED -> {
                if (isPackageInstallAllowed(activityContext) || forced) {
                    installState = installUpdateApk(pendingUpdateApkPath!!)
                } else {
                    installState = ApkInstallState.INSTALL_PERMISSION_NOT_GRANTED
                }
            }
            // Resuming in this state means the installer closed without replacing the app. A
            // forced update relaunches it; otherwise the handler is told via onUpdateCancelled.
            ApkInstallState.INSTALL_PACKAGE_REQUESTED -> {
                if (forced) {
                    installState = installUpdateApk(pendingUpdateApkPath!!)
                } else {
                    getUpdateHandler()?.onUpdateCancelled()
                }
            }
            else -> {
                // nothing to do
            }
        }
    }

    private fun promptImmediateUpdateInstall(path: String) {
        Timber.d("promptImmediateUpdateInstall()")
        // Recorded before launching so handleUpdateOnResume can retry the same file.
        pendingUpdateApkPath = path
        installState = installUpdateApk(path)
    }

    private fun installUpdateApk(apkPath: String): ApkInstallState {
        val apkFile = File(apkPath)
        Timber.d("installUpdateApk(), apkPath:[%s].exists():[%b]", apkPath, apkFile.exists())
        try {
            val installIntent = Intent(Intent.ACTION_VIEW)
            val packageName = activityContext.packageName
            // When isNougatOrLater is true, the file is shared as a content URI through
            // FileProvider under packageName + ".provider" with read access granted; otherwise a
            // raw file URI is used.
            val uri = if (isNougatOrLater()) {
                installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                FileProvider.getUriForFile(activityContext, packageName + ".provider", apkFile)
            } else {
                @Suppress("DEPRECATION")
                installIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                @Suppress("DEPRECATION")
                Uri.fromFile(apkFile)
            }
            installIntent.setDataAndType(uri, "application/vnd.android.package-archive")
            // If installs are allowed, the installer opens and INSTALL_PACKAGE_REQUESTED is
            // returned. Otherwise this app's unknown-sources settings page opens and
            // INSTALL_PERMISSION_REQUESTED is returned, so the next resume checks the permission
            // again.
            return if (isPackageInstallAllowed(activityContext)) {
                activityContext.startActivity(installIntent)
                ApkInstallState.INSTALL_PACKAGE_REQUESTED
            } else {
                activityContext.startActivity(
                    Intent(
                        Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.parse("package:$packageName")
                    )
                )
                ApkInstallState.INSTALL_PERMISSION_REQUESTED
            }
        } catch (e: Exception) {
            // Any exception, such as FileProvider rejecting a path outside its configured roots or
            // no activity handling the intent, is logged and ends in FAILED.
            Timber.e(e, " while installing apk")
        }
        return ApkInstallState.FAILED
    }
}
