package com.melvonex.android.tv.ui.activities

import android.os.Bundle
import timber.log.Timber

/**
 * Base of the screens opened from other screens (details, web page): the locale handling,
 * ViewPump wrapping and fragment helpers of [LeanbackActivity], with each subclass naming its
 * fragment container through [containerId].
 */
abstract class BaseActivity : LeanbackActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("%s.onCreate(), restored=%s", javaClass.simpleName, savedInstanceState != null)
    }
}
