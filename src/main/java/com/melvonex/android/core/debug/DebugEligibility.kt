package com.melvonex.android.core.debug

/**
 * Tells whether the debug tools of the app (developer options, debug overlays, the endpoint
 * switch, verbose logs) may be shown. Nobody is eligible unless one of the checks below says so.
 */
interface DebugEligibility {
    /**
     * True for a debuggable build only.
     */
    fun isDebuggable(): Boolean

    /**
     * True when the signed-in account is one of the app's debug users.
     */
    fun isDebugUser(): Boolean

    /**
     * True when the debug switch has been turned on for this install.
     */
    fun isDebugFlagEnabled(): Boolean

    /**
     * A debuggable build, or a debug user, may use the debug tools.
     */
    fun isEligible(): Boolean = isDebuggable() || isDebugUser()

    /**
     * Debug build only: checks that must never run for a user of a release build.
     */
    fun isDebug(): Boolean = isDebuggable()

    /**
     * Extra debug output: eligible and switched on.
     */
    fun isDebugEnabled(): Boolean = isEligible() && isDebugFlagEnabled()

    val isEnabled: Boolean
        get() = isEligible()

    fun get(): Boolean = isEligible()
}

/**
 * Property form of [DebugEligibility.isEligible].
 */
val DebugEligibility.isEligible: Boolean
    get() = isEligible()
