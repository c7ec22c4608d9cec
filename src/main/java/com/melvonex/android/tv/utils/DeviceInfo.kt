package com.melvonex.android.tv.utils

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

/**
 * The identifiers of this install: a device id made once and kept, and the afcn the remote config
 * hands out. Kept in the private "device_info" preferences.
 */
class DeviceInfo private constructor(
    val deviceId: String,
    afcn: String?,
) {
    var afcn: String? = afcn
        private set

    /**
     * Changes the afcn in memory; [save] writes it.
     */
    fun setAfcn(afcn: String?): DeviceInfo {
        this.afcn = afcn
        return this
    }

    fun save(context: Context) {
        prefs(context).edit()
            .putString(KEY_DEVICE_ID, deviceId)
            .apply {
                val value = afcn
                if (value == null) remove(KEY_AFCN) else putString(KEY_AFCN, value)
            }
            .apply()
    }

    companion object {
        private const val PREFS_NAME = "device_info"
        private const val KEY_DEVICE_ID = "device_id"
        private const val KEY_AFCN = "afcn"

        @Volatile
        private var instance: DeviceInfo? = null

        /**
         * The stored identifiers; on first use a new device id is made and saved.
         */
        @JvmStatic
        fun getInstance(context: Context): DeviceInfo {
            instance?.let { return it }
            return synchronized(this) {
                instance ?: load(context.applicationContext ?: context).also { instance = it }
            }
        }

        private fun load(context: Context): DeviceInfo {
            val prefs = prefs(context)
            val storedId = prefs.getString(KEY_DEVICE_ID, null)
            val info = DeviceInfo(
                deviceId = storedId ?: UUID.randomUUID().toString(),
                afcn = prefs.getString(KEY_AFCN, null),
            )
            if (storedId == null) {
                info.save(context)
            }
            return info
        }

        private fun prefs(context: Context): SharedPreferences =
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }
}
