/*
 * Keeps the stored device info in step with the afcn value from StoredConfigs. setup launches a
 * collector in the process lifecycle scope on the IO dispatcher. The collector drops consecutive
 * equal values and hands each new one to onAfcnChanged, which writes it into DeviceInfo and saves
 * it.
 */
package com.melvonex.android.tv.features.update

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.melvonex.android.core.di.IoDispatcher
import com.melvonex.android.tv.utils.DeviceInfo
import com.melvonex.update.DeviceIdentifiersChangedListener
import com.melvonex.update.StoredConfigs
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class DeviceIdChangedListenerDefault @Inject constructor(
    @IoDispatcher val ioDispatcher: CoroutineDispatcher,
    @ApplicationContext val appContext: Context,
) : DeviceIdentifiersChangedListener {

    override fun setup(storedConfigs: StoredConfigs) {
        ProcessLifecycleOwner.get()
            .lifecycleScope
            .launch(ioDispatcher) {
                // collectLatest cancels a save that is still running when a newer value arrives,
                // so only the latest value is sure to finish saving.
                storedConfigs
                    .afcnFlow()
                    .distinctUntilChanged()
                    .collectLatest(::onAfcnChanged)
            }
    }

    override suspend fun onAfcnChanged(afcn: String?) {
        DeviceInfo.getInstance(appContext)
            .setAfcn(afcn)
            .save(appContext)
    }
}
