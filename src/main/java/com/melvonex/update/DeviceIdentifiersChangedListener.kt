package com.melvonex.update

/**
 * Told about the stored config values that identify the device (the afcn), so the app can keep
 * its own copy in step.
 */
interface DeviceIdentifiersChangedListener {
    /**
     * Starts following [storedConfigs].
     */
    fun setup(storedConfigs: StoredConfigs)

    suspend fun onAfcnChanged(afcn: String?)

    fun onChanged(storedConfigs: StoredConfigs) = setup(storedConfigs)
}
