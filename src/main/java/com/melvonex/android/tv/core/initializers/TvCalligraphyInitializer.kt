/*
 * Installs a global ViewPump with a Calligraphy interceptor. Views then get the default font
 * family supplied by TypefaceHelper, unless a view sets its own font path. Unlike the
 * coroutine-based initializers, this runs on the calling thread, so the configuration is in place
 * when initialize returns.
 */
package com.melvonex.android.tv.core.initializers

import com.melvonex.android.core.utils.getFontFamilyName
import android.app.Application
import com.melvonex.android.core.utils.AppInitializer
import com.melvonex.android.core.utils.TypefaceHelper
import com.melvonex.android.tv.R
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import javax.inject.Inject

class TvCalligraphyInitializer @Inject constructor(
    private val typefaceHelper: TypefaceHelper,
) : AppInitializer {

    override fun initialize(application: Application) {
        ViewPump.init(
            ViewPump.builder()
                .addInterceptor(
                    CalligraphyInterceptor(
                        CalligraphyConfig.Builder()
                            .setDefaultFontPath(typefaceHelper.getFontFamilyName())
                            .setFontAttrId(R.attr.fontPath)
                            .build()
                    )
                )
                .build()
        )
    }
}
