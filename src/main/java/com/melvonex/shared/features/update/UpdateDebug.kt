/*
 * Shows debug dialogs for the update config and keeps a debug switch in preferences. callConfigApi
 * opens a non-cancelable "calling" dialog and runs the fetch on the given dispatcher. It then
 * pulls out the "update" JSON object, closes the first dialog and shows a second dialog from the
 * same builder with the result or the error. showLastConfig shows a given string the same way, and
 * both dialogs get a Copy button. The switch is a boolean under SHOW_DEBUG_UPDATE_KEY in the
 * DebugKeyValue preferences.
 */
package com.melvonex.shared.features.update

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import androidx.core.content.ContextCompat
import androidx.core.content.edit

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.melvonex.android.core.extensions.showToast
import com.melvonex.shared.features.debug.DebugKeyValue

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import org.json.JSONObject

import timber.log.Timber

internal object UpdateDebug {
    const val SHOW_DEBUG_UPDATE_KEY = "show_debug_update"

    @SuppressLint("CheckResult")
    suspend fun callConfigApi(
        context: Context,
        fetchConfig: suspend () -> String,
        url: String,
        io: CoroutineDispatcher,
    ) {
        val builder = MaterialDialog.Builder(context)
            .title("Config response")
            .content("calling $url")
            .cancelable(false)
            .positiveText("Close")
            .onPositive(::dismissDialog)
            .positiveFocus(true)

        // The builder is changed and rebuilt after this call, so the titles set below reach only
        // the second dialog, not this one.
        val dialog = builder.show()
        val contentMessage = try {
            val apiConfig = withContext(io) { fetchConfig() }
            // A response that is not JSON, or has no "update" object, still counts as a successful
            // load, because the full response text is shown below it.
            val updateConfig = try {
                JSONObject(apiConfig).getJSONObject("update").toString()
            } catch (e: Exception) {
                "Update object does not exist!"
            }
            builder.title("Successful config load")
            buildString {
                appendLine("Update json object:")
                appendLine("===========================")
                appendLine(updateConfig)
                appendLine("===========================")
                appendLine("all config:")
                append(apiConfig)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine really stops instead of being shown as a
            // failed load.
            throw e
        } catch (e: Exception) {
            builder.title("config load failed")
            e.toString()
        }

        // The first dialog is closed before the result dialog is built, so only one of them stays
        // on screen.
        dialog.dismiss()
        builder
            .content(contentMessage)
            .copyToClipboard(contentMessage)
            .build()
            .show()
    }

    private fun dismissDialog(dialog: MaterialDialog, dialogAction: DialogAction) {
        dialog.dismiss()
    }

    private fun MaterialDialog.Builder.copyToClipboard(config: String): MaterialDialog.Builder {
        // Copy is wired as the negative action; if the clipboard service cannot be obtained,
        // nothing is copied and no toast appears.
        return negativeText("Copy")
            .onNegative { _, _ ->
                ContextCompat.getSystemService(getContext(), ClipboardManager::class.java)?.let { manager ->
                    manager.setPrimaryClip(ClipData.newPlainText("config response", config))
                    getContext().showToast("config copied in clipboard!")
                }
            }
    }

    fun isDebugUpdateEnabled(context: Context): Boolean {
        // Returns false when the key has never been written.
        return DebugKeyValue.getPrefs(context).getBoolean(SHOW_DEBUG_UPDATE_KEY, false)
    }

    fun toggleDebugUpdate(context: Context, enabled: Boolean) {
        Timber.d("toggleDebugUpdate(), enabled=%s", enabled)
        // The core-ktx edit block applies the change by default, so the write to disk finishes
        // asynchronously.
        DebugKeyValue.getPrefs(context).edit {
            putBoolean(SHOW_DEBUG_UPDATE_KEY, enabled)
        }
    }

    fun showLastConfig(context: Context, config: String) {
        MaterialDialog.Builder(context).apply {
            title("Last received config")
            content(config)
            cancelable(false)
            positiveText("Close")
            onPositive(::dismissLastConfigDialog)
            copyToClipboard(config)
            positiveFocus(true)
            build().show()
        }
    }

    private fun dismissLastConfigDialog(dialog: MaterialDialog, dialogAction: DialogAction) {
        dialog.dismiss()
    }
}
