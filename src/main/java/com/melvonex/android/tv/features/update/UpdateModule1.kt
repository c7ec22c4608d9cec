/*
 * Hilt module that builds the app-update objects as process-wide singletons. The update URL string
 * is built from the base URL, the current language code and the device type, and then goes into
 * AppConfigFetcherDefault together with Retrofit, preferences, the device-identifier listener and
 * a chosen ConfigApi. The presenter wraps that same fetcher together with the APK installer and
 * the IO dispatcher. The installer is added as a process lifecycle observer when it is created.
 */
package com.melvonex.android.tv.features.update

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import com.melvonex.android.core.debug.DebugEligibility
import com.melvonex.android.core.di.IoDispatcher
import com.melvonex.android.tv.features.locale.LanguageProvider
import com.melvonex.shared.features.prefs.AppPreferences
import com.melvonex.shared.features.update.UpdateDebug
import com.melvonex.shared.features.update.UpdateUrl
import com.melvonex.update.AppConfigFetcher
import com.melvonex.update.AppConfigFetcherDefault
import com.melvonex.update.DeviceIdentifiersChangedListener
import com.melvonex.update.FileUpdate
import com.melvonex.update.api.ConfigApi
import com.melvonex.update.common.ApkInstaller
import com.melvonex.update.common.ApkInstallerDefault
import com.melvonex.update.common.UpdatePresenter
import com.melvonex.update.common.UpdatePresenterDefault
import com.talbevio.network.core.di.annotations.DeviceType
import com.talbevio.network.core.utils.BaseUrlProvider
import dagger.Binds
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
abstract class UpdateModule1 {

    companion object {

        @Singleton
        @Provides
        fun provideApkInstaller(@ApplicationContext context: Context): ApkInstaller =
            ApkInstallerDefault(context)
                .also { ProcessLifecycleOwner.get().lifecycle.addObserver(it) }

        /**
         * This provider is unscoped, so the URL is rebuilt on each injection and picks up whatever
         * language code is current at that moment.
         */
        @Provides
        @UpdateUrl
        fun provideUpdateUrl(
            @DeviceType deviceType: String,
            languageProvider: LanguageProvider,
            baseUrlProvider: BaseUrlProvider,
        ): String {
            // The parts are joined without a separator, so baseUrl must already end with its own
            // path separator.
            return "${baseUrlProvider.baseUrl}${languageProvider.getLanguageCode()}/v1/app/config/config/v/2.6.0/devicetype/$deviceType"
        }

        @Singleton
        @Provides
        fun provideAppConfigFetcher(
            retrofit: Retrofit,
            @DeviceType deviceType: String,
            appPreferences: AppPreferences,
            deviceIdentifiersChangedListener: DeviceIdentifiersChangedListener,
            debugEligibility: DebugEligibility,
            fileUpdate: FileUpdate,
            fakeConfigApi: FakeConfigApi,
            @ApplicationContext context: Context,
            @UpdateUrl updateUrl: String,
            realConfigApi: Lazy<ConfigApi>,
        ): AppConfigFetcher {
            // The real and fake ConfigApi are chosen only once, when this singleton is created.
            // Changing the debug toggle afterwards has no effect until the process restarts.
            return AppConfigFetcherDefault(
                retrofit = retrofit,
                defaultLoginUrl = "https://www.vod.example/signin?devicetype=$deviceType",
                updateUrl = updateUrl,
                dataStore = appPreferences.dataStore,
                deviceIdentifiersChangedListener = deviceIdentifiersChangedListener,
                debuggable = debugEligibility.isEligible(),
                fileUpdate = fileUpdate,
                configApi = if (debugEligibility.isEligible() && UpdateDebug.isDebugUpdateEnabled(context)) fakeConfigApi else realConfigApi.get()
            )
        }

        @Provides
        @Singleton
        fun providePresenter(
            appConfigFetcher: AppConfigFetcher,
            @IoDispatcher ioDispatcher: CoroutineDispatcher,
            @ApplicationContext context: Context,
            apkInstaller: ApkInstaller,
        ): UpdatePresenter {
            // The presenter receives the singleton fetcher and installer, so it shares their state
            // with any other injection point.
            return UpdatePresenterDefault(
                configFetcher = appConfigFetcher,
                ioDispatcher = ioDispatcher,
                appContext = context,
                apkInstaller = apkInstaller,
            )
        }

        @Provides
        fun provideConfigApi(retrofit: Retrofit): ConfigApi {
            // This provider is unscoped, so each call creates a new Retrofit proxy. The fetcher
            // reaches it only through Lazy.
            return retrofit.create(ConfigApi::class.java)
        }
    }


    /**
     * Any request for the listener interface resolves to one shared DeviceIdChangedListenerDefault
     * instance.
     */
    @Binds
    @Singleton
    abstract fun bindDeviceIdentifiersChangedListener(
        deviceIdentifiersChangedListenerDefault: DeviceIdChangedListenerDefault,
    ): DeviceIdentifiersChangedListener
}
