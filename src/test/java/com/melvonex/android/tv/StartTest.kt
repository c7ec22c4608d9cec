package com.melvonex.android.tv

import android.content.Intent
import com.melvonex.android.tv.config.TvApp
import com.melvonex.android.tv.ui.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherIntentStartsTheAppOnTheSplash() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is TvApp)
        val launch = app.packageManager.getLeanbackLaunchIntentForPackage(app.packageName)
        assertNotNull(launch)
        assertEquals(MainActivity::class.java.name, launch!!.component!!.className)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            .setup().get()
        val splash = activity.splashFragment
        assertNotNull(splash)
        assertTrue(splash!!.requireView().isShown)
    }
}
