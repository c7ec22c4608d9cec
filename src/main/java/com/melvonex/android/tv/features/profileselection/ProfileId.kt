/*
 * Inline wrapper for a profile id string with a readable toString.
 */
package com.melvonex.android.tv.features.profileselection

@JvmInline
value class ProfileId(val id: String) {
    override fun toString(): String = "ProfileId(id=$id)"
}
