/*
 * Exposes the stored values of the last remote config as twenty separate flows, one getter per
 * value. Each flow is nullable, so a value that was never stored reads as null rather than as a
 * default. DefaultStoredConfigs only holds the twenty flows it is built with, and each getter
 * returns its flow as given. How and when a flow emits, and whether collectors share it, is
 * therefore decided by whoever builds those flows.
 */
package com.melvonex.update

import kotlinx.coroutines.flow.Flow

/**
 * The stored parts of the last remote config. Each flow emits null while its value was never
 * stored.
 */
interface StoredConfigs {
    fun afcnFlow(): Flow<String?>
    fun userIdFlow(): Flow<String?>
    /**
     * Each Boolean? flow has three states, null (never stored), false and true, so every collector
     * must choose its own default for null.
     */
    fun userAgentEnabledFlow(): Flow<Boolean?>
    fun tokenEnabledFlow(): Flow<Boolean?>
    fun trackingEnabledFlow(): Flow<Boolean?>
    fun adsDisabledFlow(): Flow<Boolean?>
    fun manualUpdateDisabledFlow(): Flow<Boolean?>
    fun premiumCheck4kDisabledFlow(): Flow<Boolean?>
    fun plexDefaultDisabledFlow(): Flow<Boolean?>
    /**
     * As with the flags, null here and on the Long? flow below means never stored, not zero.
     */
    fun sampleRateFlow(): Flow<Float?>
    fun trackerAbTestFlow(): Flow<String?>
    fun configJsonUrlFlow(): Flow<String?>
    fun abTestIdFlow(): Flow<String?>
    fun manualBackupDisabledFlow(): Flow<Boolean?>
    fun autoSessionThresholdSecFlow(): Flow<Long?>
    fun ipInfoFlow(): Flow<String?>
    fun blockedFlow(): Flow<Boolean?>
    fun forcePremiumFlow(): Flow<Boolean?>
    fun forceVipFlow(): Flow<Boolean?>
    fun deviceKeyHashFlow(): Flow<String?>
}

/**
 * Holds one flow per stored value, in the order of [StoredConfigs].
 */
internal class DefaultStoredConfigs(
    private val afcn: Flow<String?>,
    private val userId: Flow<String?>,
    private val userAgentEnabled: Flow<Boolean?>,
    private val tokenEnabled: Flow<Boolean?>,
    private val trackingEnabled: Flow<Boolean?>,
    private val adsDisabled: Flow<Boolean?>,
    private val manualUpdateDisabled: Flow<Boolean?>,
    private val premiumCheck4kDisabled: Flow<Boolean?>,
    private val plexDefaultDisabled: Flow<Boolean?>,
    private val sampleRate: Flow<Float?>,
    private val trackerAbTest: Flow<String?>,
    private val configJsonUrl: Flow<String?>,
    private val abTestId: Flow<String?>,
    private val manualBackupDisabled: Flow<Boolean?>,
    private val autoSessionThresholdSec: Flow<Long?>,
    private val ipInfo: Flow<String?>,
    private val blocked: Flow<Boolean?>,
    private val forcePremium: Flow<Boolean?>,
    private val forceVip: Flow<Boolean?>,
    private val deviceKeyHash: Flow<String?>,
) : StoredConfigs {
    /**
     * Each getter returns the constructor flow itself, with no wrapping or caching, so repeated
     * calls give the same instance. The constructor takes long runs of flows of the same type, and
     * the compiler cannot catch two of them swapped, so callers are safest passing them by name.
     */
    override fun afcnFlow() = afcn
    override fun userIdFlow() = userId
    override fun userAgentEnabledFlow() = userAgentEnabled
    override fun tokenEnabledFlow() = tokenEnabled
    override fun trackingEnabledFlow() = trackingEnabled
    override fun adsDisabledFlow() = adsDisabled
    override fun manualUpdateDisabledFlow() = manualUpdateDisabled
    override fun premiumCheck4kDisabledFlow() = premiumCheck4kDisabled
    override fun plexDefaultDisabledFlow() = plexDefaultDisabled
    override fun sampleRateFlow() = sampleRate
    override fun trackerAbTestFlow() = trackerAbTest
    override fun configJsonUrlFlow() = configJsonUrl
    override fun abTestIdFlow() = abTestId
    override fun manualBackupDisabledFlow() = manualBackupDisabled
    override fun autoSessionThresholdSecFlow() = autoSessionThresholdSec
    override fun ipInfoFlow() = ipInfo
    override fun blockedFlow() = blocked
    override fun forcePremiumFlow() = forcePremium
    override fun forceVipFlow() = forceVip
    override fun deviceKeyHashFlow() = deviceKeyHash
}
