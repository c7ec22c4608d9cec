package com.melvonex.android.core.debug

import android.content.Context
import android.content.pm.ApplicationInfo
import com.melvonex.android.core.extensions.isDebuggableUser

/**
 * The app's own rules: the build's debuggable flag, the list of debug users in
 * R.array.debuggable_users (matched against the signed-in username) and a debug switch kept in
 * the private "debug_prefs" file.
 */
class DebugEligibilityDefault(
    private val context: Context,
    private val isDebugBuild: Boolean,
    private val currentUsername: () -> String?,
) : DebugEligibility {

    override fun isDebuggable(): Boolean =
        isDebugBuild || (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    override fun isDebugUser(): Boolean {
        // A signed-out user has no name and is never a debug user.
        val username = runCatching { currentUsername() }.getOrNull()
        if (username.isNullOrBlank()) return false
        return context.isDebuggableUser(username)
    }

    override fun isDebugFlagEnabled(): Boolean =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getBoolean(DEBUG_FLAG_KEY, false)

    /**
     * Only an eligible user can turn the switch on; turning it off always works.
     */
    fun setDebugFlagEnabled(enabled: Boolean) {
        if (enabled && !isEligible()) return
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit().putBoolean(DEBUG_FLAG_KEY, enabled).apply()
    }

    companion object {
        const val PREFS_NAME = "debug_prefs"
        const val DEBUG_FLAG_KEY = "key_debug_flag_enabled"
    }
}
