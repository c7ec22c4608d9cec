/*
 * Configures the FileDownloader library at app start. It builds a URL-connection creator with
 * 60-second connect and read timeouts and no proxy. Then, on the IO dispatcher inside the
 * application scope, it turns library logging on only when debug is enabled and registers that
 * creator.
 */
package com.melvonex.android.tv.core.initializers

import android.app.Application
import com.melvonex.android.core.debug.DebugEligibility
import com.melvonex.android.core.di.ApplicationScope
import com.melvonex.android.core.di.IoDispatcher
import com.melvonex.android.core.utils.AppInitializer
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection
import com.liulishuo.filedownloader.util.FileDownloadLog
import java.net.Proxy
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UpdateDownloaderInitializer @Inject constructor(
    @ApplicationScope private val appScope: CoroutineScope,
    @IoDispatcher private val io: CoroutineDispatcher,
    private val debugEligibility: DebugEligibility,
) : AppInitializer {
    override fun initialize(application: Application) {
        val proxy = Proxy.NO_PROXY
        // Both connection timeouts at 60 s, without a proxy
        val connectionCreator = FileDownloadUrlConnection.Creator(
            FileDownloadUrlConnection.Configuration()
                .connectTimeout(60_000)
                .readTimeout(60_000)
                .proxy(proxy),
        )
        // Setup runs in a coroutine, so initialize returns before FileDownloader is configured and
        // callers can't rely on setup having finished.
        appScope.launch(io) {
            // Set before setupOnApplicationOnCreate so the flag is already in place while setup
            // runs.
            FileDownloadLog.NEED_LOG = debugEligibility.isDebugEnabled()
            FileDownloader
                .setupOnApplicationOnCreate(application)
                .connectionCreator(connectionCreator)
                .commit();
        }
    }
}
