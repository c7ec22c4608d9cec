/*
 * Implements DebugEligibility by returning three mutable flags, each false unless set, so answers
 * can change between calls.
 */
package com.melvonex.android.core.debug

class FakeDebugEligibility(
    var debuggable: Boolean = false,
    var debugUser: Boolean = false,
    var debugFlagEnabled: Boolean = false,
) : DebugEligibility {
    override fun isDebuggable(): Boolean = debuggable

    override fun isDebugUser(): Boolean = debugUser

    override fun isDebugFlagEnabled(): Boolean = debugFlagEnabled
}
